/*
 * Passes the ExecutorService that another step stored under proxykey18 to
 * ArcRecorder.initExecutor.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

/**
 * Startup task that hands the executor built under proxykey18 to Arc for asynchronous events.
 */
public class ArcProcessor$setupExecutor1479317630 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.setupExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        // The key is read and cast here without any check, so the step that stores proxykey18 must
        // run before this one.
        recorder.initExecutor((ExecutorService) context.getValue("proxykey18"));
    }

    public Object[] $quarkus$createArray() {
        Object[] args = {};
        return args;
    }
}
