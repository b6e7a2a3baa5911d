/*
 * Connects context propagation to the shared executor. deploy_0 reads the executor stored by the
 * thread-pool task and the shutdown context, then configures the recorder with both. Finally it
 * stores a managed executor built on that same executor under a key the runtime synthetic-bean
 * task reads.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder recorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
        // This key is written by the thread-pool task, which therefore has to run before this one.
        Object executor = context.getValue("proxykey18");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.configureRuntime((ExecutorService) executor, (ShutdownContext) shutdownContext);
        // Runs after configureRuntime, and fetches the executor again from the same key, so both
        // calls get the same object.
        context.putValue("proxykey42", recorder.initializeManagedExecutor((ExecutorService) context.getValue("proxykey18")));
    }

    public Object[] $quarkus$createArray() {
        Object[] args = {};
        return args;
    }
}
