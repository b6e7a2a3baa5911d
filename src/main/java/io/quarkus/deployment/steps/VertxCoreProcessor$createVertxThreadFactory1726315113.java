package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task that publishes the thread factory (proxykey10) and context handler (proxykey5)
 * that the executor built under proxykey18 uses.
 */
public class VertxCoreProcessor$createVertxThreadFactory1726315113 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        // Executor threads are Vert.x threads, and a task runs in the Vert.x context it was
        // submitted from.
        context.putValue("proxykey10", recorder.createThreadFactory(LaunchMode.valueOf("NORMAL")));
        // Both values are published together. The executor under proxykey18 is built from them, so
        // this step runs before that one.
        context.putValue("proxykey5", recorder.executionContextHandler());
    }

    public Object[] $quarkus$createArray() {
        Object[] args = {};
        return args;
    }
}
