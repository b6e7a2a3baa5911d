/*
 * Installs shutdown listeners: deploy_0 builds a ShutdownRecorder from the shutdown configuration
 * and gives it a one-element list holding the listener that an earlier task stored in the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;

public class ShutdownListenerBuildStep$setupShutdown1209845420 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // The configuration comes from a static field on Config, not from the context.
        ShutdownConfig shutdownConfig = Config.ShutdownConfig;
        ShutdownRecorder recorder = new ShutdownRecorder(shutdownConfig);
        // Capacity 1 matches the single listener added.
        java.util.ArrayList listeners = new ArrayList(1);
        Object listener = context.getValue("proxykey111");
        listeners.add(listener);
        // The listener must already be in the context when this runs, so the task that stores it
        // has to run first.
        recorder.setListeners(listeners);
    }

    public Object[] $quarkus$createArray() {
        Object[] args = {};
        return args;
    }
}
