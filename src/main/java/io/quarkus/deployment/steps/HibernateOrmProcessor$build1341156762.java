/*
 * Stores the value that HibernateOrmRecorder.jpaConfigSupportSupplier builds from a one-name
 * JPAConfigSupport under proxykey63, where later steps read it from the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.JPAConfigSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashSet;

/**
 * Startup task that names the persistence units, here only the default one, under proxykey63.
 */
public class HibernateOrmProcessor$build1341156762 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateOrmProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder recorder = new io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder();
        // A capacity of 1 fits the single name. Another persistence unit needs its own add call,
        // and the set keeps a repeated name only once.
        java.util.HashSet persistenceUnitNames = new HashSet(1);
        persistenceUnitNames.add("<default>");
        context.putValue("proxykey63", recorder.jpaConfigSupportSupplier(new JPAConfigSupport(persistenceUnitNames)));
    }

    public Object[] $quarkus$createArray() {
        Object[] args = {};
        return args;
    }
}
