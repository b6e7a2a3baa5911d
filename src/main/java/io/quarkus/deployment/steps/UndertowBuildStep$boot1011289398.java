/*
 * Calls UndertowDeploymentRecorder.startUndertow with the shutdown context, the executor under
 * proxykey18, the deployment manager under proxykey107 and no handler wrappers, then stores its
 * result under proxykey109. Any failure, checked or not, leaves the method unchanged through
 * rethrow.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

import io.undertow.servlet.api.DeploymentManager;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Startup task that starts the deployment from proxykey107 and publishes its request handler
 * under proxykey109, the router's default route.
 */
public class UndertowBuildStep$boot1011289398 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("UndertowBuildStep.boot");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        UndertowDeploymentRecorder recorder = new UndertowDeploymentRecorder(new RuntimeValue(Config.HttpConfiguration_2));
        try {
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            java.util.ArrayList wrappers = new ArrayList();
            // Both keys are read and cast here, so the steps that store proxykey18 and proxykey107
            // must run before this one.
            context.putValue("proxykey109", recorder.startUndertow((ShutdownContext) shutdownContext, (ExecutorService) context.getValue("proxykey18"), (DeploymentManager) context.getValue("proxykey107"), wrappers, Config.ServletRuntimeConfig));
        } catch (Throwable throwable) {
            // The throw keyword only marks this path as ending for flow analysis. rethrow itself
            // throws the original throwable, so callers see the exact exception rather than a
            // wrapper.
            throw rethrow(throwable);
        }
    }

    public Object[] $quarkus$createArray() {
        Object[] args = {};
        return args;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // The cast to T is erased, so no check happens at run time and any Throwable is thrown as
        // it is.
        throw (T) x;
    }
}
