/*
 * Has ArcRecorder handle lifecycle events, giving it the shutdown context that the startup context
 * holds under the ShutdownContext class name.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task that fires the startup event now and the shutdown event when the context closes.
 */
public class LifecycleEventsBuildStep$startupEvent1316706796 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LifecycleEventsBuildStep.startupEvent");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // The launch mode is looked up by name, and valueOf throws IllegalArgumentException for
        // any name that is not a LaunchMode constant. The final false is passed through unchanged.
        recorder.handleLifecycleEvents((ShutdownContext) shutdownContext, LaunchMode.valueOf("NORMAL"), false);
    }

    public Object[] $quarkus$createArray() {
        Object[] args = {};
        return args;
    }
}
