package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * Startup task that configures Vert.x and publishes its supplier (proxykey35), the event loop
 * count (proxykey23) and the main (proxykey36) and boss (proxykey37) event loop groups.
 */
public class VertxCoreProcessor$build686543788 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        VertxConfiguration vertxConfiguration = Config.VertxConfiguration;
        // The event loop count is published on its own before Vert.x is configured from the same
        // configuration.
        context.putValue("proxykey23", recorder.calculateEventLoopThreads(vertxConfiguration));
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // No extension customizes the Vert.x options; proxykey18 becomes Vert.x's worker executor.
        java.util.ArrayList customizers = new ArrayList();
        // proxykey18 must already be set when this runs. The same executor also goes to Arc and
        // Undertow.
        context.putValue("proxykey35", recorder.configureVertx(vertxConfiguration, LaunchMode.valueOf("NORMAL"), (ShutdownContext) shutdownContext, customizers, (ExecutorService) context.getValue("proxykey18")));
        // These suppliers back the @MainEventLoopGroup and @BossEventLoopGroup beans, which differ
        // only by qualifier.
        context.putValue("proxykey36", recorder.mainSupplier());
        context.putValue("proxykey37", recorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        Object[] args = {};
        return args;
    }
}
