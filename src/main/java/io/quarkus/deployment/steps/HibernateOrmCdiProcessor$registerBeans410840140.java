package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.function.Supplier;
import org.bravotia.vehiclerouting.plugin.persistence.PersistenceRecorder;

/**
 * Startup task that publishes the session factory (proxykey65) and session (proxykey66) suppliers
 * of the default persistence unit.
 */
public class HibernateOrmCdiProcessor$registerBeans410840140 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateOrmCdiProcessor.registerBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // HibernateOrmRecorder's suppliers need the JPA beans only the Quarkus build generates; the
        // stand-in builds the same persistence unit with plain Hibernate.
        PersistenceRecorder recorder = new PersistenceRecorder();
        // Only the session factory supplier receives the shutdown context; the session supplier is
        // built from it instead.
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // The session supplier is built from the value read back from proxykey65, so this line
        // must come first.
        context.putValue("proxykey65", recorder.sessionFactorySupplier((ShutdownContext) shutdownContext));
        context.putValue("proxykey66", recorder.sessionSupplier((Supplier) context.getValue("proxykey65")));
    }

    public Object[] $quarkus$createArray() {
        Object[] args = {};
        return args;
    }
}
