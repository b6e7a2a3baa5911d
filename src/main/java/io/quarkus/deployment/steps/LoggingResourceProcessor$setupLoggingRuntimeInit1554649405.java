package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.Optional;

/**
 * Startup task that sets up logging from the runtime config; until it runs, every log line,
 * startup errors included, stays buffered.
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit1554649405 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // Run this step as early as possible. Lines logged by earlier steps are held and only
        // written once it has run.
        LoggingSetupRecorder recorder = new LoggingSetupRecorder(new RuntimeValue(Config.ConsoleRuntimeConfig));
        // No extension adds handlers, formatters or a banner.
        java.util.ArrayList handlers = new ArrayList();
        java.util.ArrayList namedHandlers = new ArrayList();
        java.util.ArrayList formatters = new ArrayList();
        // An empty Optional is passed because there is no banner. LaunchMode.valueOf throws
        // IllegalArgumentException for any name that is not a constant.
        recorder.initializeLogging(Config.LogConfig, Config.LogBuildTimeConfig, false, null, handlers, namedHandlers, formatters, new RuntimeValue(Optional.empty()), LaunchMode.valueOf("NORMAL"));
    }

    public Object[] $quarkus$createArray() {
        Object[] args = {};
        return args;
    }
}
