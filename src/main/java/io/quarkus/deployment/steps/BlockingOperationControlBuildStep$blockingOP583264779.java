package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

/**
 * Startup task that tells the blocking-operation control which threads must not block; Undertow
 * asks it on every request.
 */
public class BlockingOperationControlBuildStep$blockingOP583264779 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        io.quarkus.runtime.BlockingOperationRecorder recorder = new io.quarkus.runtime.BlockingOperationRecorder();
        // proxykey1 comes from the IO thread detector step, which must run first.
        java.util.ArrayList detectors = new ArrayList(1);
        detectors.add(context.getValue("proxykey1"));
        recorder.control(detectors);
    }

    public Object[] $quarkus$createArray() {
        Object[] args = {};
        return args;
    }
}
