/*
 * Asks UndertowDeploymentRecorder for its servlet context supplier and stores the result under
 * proxykey60 in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

/**
 * Startup task that publishes the supplier of the servlet context under proxykey60 for the
 * synthetic bean step.
 */
public class UndertowBuildStep$servletContextBean1345940398 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.servletContextBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        UndertowDeploymentRecorder recorder = new UndertowDeploymentRecorder(new RuntimeValue(Config.HttpConfiguration_2));
        // This step reads nothing from the startup context, so it has no ordering needs of its
        // own. Only steps that read proxykey60 must come after it.
        context.putValue("proxykey60", recorder.servletContextSupplier());
    }

    public Object[] $quarkus$createArray() {
        Object[] args = {};
        return args;
    }
}
