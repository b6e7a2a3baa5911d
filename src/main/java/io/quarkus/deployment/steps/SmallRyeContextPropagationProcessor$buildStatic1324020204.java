package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import org.eclipse.microprofile.context.spi.ContextManagerExtension;
import java.util.ArrayList;
import java.util.ServiceLoader;
import org.eclipse.microprofile.context.spi.ThreadContextProvider;

/**
 * Startup task that builds the context manager at static init from the thread context providers and
 * extensions found on the class path; the runtime step finishes it with the executor.
 */
public class SmallRyeContextPropagationProcessor$buildStatic1324020204 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder recorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
        // Providers are kept in the order ServiceLoader finds them on the class path.
        java.util.List providers = new ArrayList();
        // ServiceLoader searches the thread context class loader. A provider that cannot load
        // throws ServiceConfigurationError out of forEach and stops startup.
        ServiceLoader.load(ThreadContextProvider.class).forEach(providers::add);
        java.util.List extensions = new ArrayList();
        ServiceLoader.load(ContextManagerExtension.class).forEach(extensions::add);
        recorder.configureStaticInit(providers, extensions);
    }

    public Object[] $quarkus$createArray() {
        Object[] args = {};
        return args;
    }
}
