/*
 * Describes one data source, keyed "<default>" with the H2 driver, and stores what
 * AgroalRecorder.dataSourceSupportSupplier returns under proxykey50 in the startup context for a
 * later step to read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

/**
 * Startup task that describes the default data source and publishes it under proxykey50 for the
 * synthetic bean step.
 */
public class AgroalProcessor$build17589188 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        io.quarkus.agroal.runtime.AgroalRecorder recorder = new io.quarkus.agroal.runtime.AgroalRecorder();
        java.util.HashMap entries = new HashMap();
        entries.put("<default>", new DataSourceSupport.Entry("<default>", "h2", "org.h2.Driver", true));
        // Only the recorder's result goes into the context, not the DataSourceSupport itself. The
        // two false flags are passed through as given.
        context.putValue("proxykey50", recorder.dataSourceSupportSupplier(new DataSourceSupport(false, false, entries)));
    }

    public Object[] $quarkus$createArray() {
        Object[] args = {};
        return args;
    }
}
