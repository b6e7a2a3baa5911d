package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import org.bravotia.vehiclerouting.plugin.persistence.PersistenceRecorder;

/**
 * Startup task that publishes the supplier of the default data source under proxykey47.
 */
public class AgroalProcessor$generateDataSourceBeans1202410753 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // AgroalRecorder's supplier needs the DataSources bean only the Quarkus build generates; the
        // stand-in builds the pool from quarkus.datasource.* itself.
        PersistenceRecorder recorder = new PersistenceRecorder();
        // The startup context holds the shutdown context under its class name. The cast fails if
        // that key holds anything else.
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // Only a supplier is published. The AgroalDataSource bean is Dependent, so the supplier
        // runs on each injection rather than here.
        context.putValue("proxykey47", recorder.agroalDataSourceSupplier((ShutdownContext) shutdownContext));
    }

    public Object[] $quarkus$createArray() {
        Object[] args = {};
        return args;
    }
}
