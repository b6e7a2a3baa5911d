package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.undertow.runtime.HttpSessionContext;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

import java.util.HashSet;

/**
 * Startup task that deploys the servlet container at "/" and publishes its deployment manager
 * under proxykey107 for the runtime Undertow step.
 */
public class UndertowBuildStep$build1285027434 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // Each step builds its own recorder, so state passes between steps only through context
        // values.
        UndertowDeploymentRecorder recorder = new UndertowDeploymentRecorder(new RuntimeValue(Config.HttpConfiguration_2));
        // The same shutdown context goes to both createDeployment and bootServletContainer.
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // No servlets are declared: the default servlet serves META-INF/resources from the class
        // path, and 404 for anything else.
        context.putValue("proxykey105", recorder.createDeployment("vehiclerouting-plugin", new HashSet(), new HashSet(), LaunchMode.valueOf("NORMAL"), (ShutdownContext) shutdownContext, "/", "UTF-8", null, null, true, null));
        // Needs the bean container from proxykey94, so the Arc container step must run first.
        recorder.registerListener((RuntimeValue) context.getValue("proxykey105"), HttpSessionContext.class, (BeanContainer) context.getValue("proxykey94"));
        // Boots only after the HttpSessionContext listener is registered, so the listener is part
        // of the deployment. proxykey105 is read back from the context for each call.
        context.putValue("proxykey107", recorder.bootServletContainer((RuntimeValue) context.getValue("proxykey105"), (BeanContainer) context.getValue("proxykey94"), LaunchMode.valueOf("NORMAL"), (ShutdownContext) shutdownContext));
    }

    public Object[] $quarkus$createArray() {
        Object[] args = {};
        return args;
    }
}
