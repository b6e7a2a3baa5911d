/*
 * Stores the IO-thread detector that VertxCoreRecorder.detector returns under proxykey1 in the
 * startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task that publishes the detector of Vert.x IO threads under proxykey1 for the
 * blocking-operation control.
 */
public class VertxCoreProcessor$ioThreadDetector229728584 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        // This step reads nothing from the context and so can run early. Any step that reads
        // proxykey1 must come after it.
        context.putValue("proxykey1", recorder.detector());
    }

    public Object[] $quarkus$createArray() {
        Object[] args = {};
        return args;
    }
}
