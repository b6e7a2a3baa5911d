/*
 * Registers static-init synthetic beans. deploy_0 collects seven context values into a map keyed
 * by bean identifier and passes it to initStaticSupplierBeans. These are the solver-manager config
 * and solver-config supplier from the OptaPlanner task, plus servlet context, Hibernate session
 * factory, session, JPA config support and datasource support. The OptaPlanner task has to run
 * first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        java.util.HashMap beanSuppliers = new HashMap();
        // Holds the recorder's solverManagerConfig result stored by the OptaPlanner task.
        Object solverManagerConfig = context.getValue("proxykey80");
        beanSuppliers.put("org_optaplanner_core_config_solver_SolverManagerConfig_97d170e1550eee4afc0af065b78cda302a97674c", solverManagerConfig);
        Object servletContext = context.getValue("proxykey60");
        beanSuppliers.put("javax_servlet_ServletContext_97d170e1550eee4afc0af065b78cda302a97674c", servletContext);
        // Holds the supplier from solverConfigSupplier, so the SolverConfig bean carries the
        // accessors and cloner passed with it.
        Object solverConfig = context.getValue("proxykey79");
        beanSuppliers.put("org_optaplanner_core_config_solver_SolverConfig_97d170e1550eee4afc0af065b78cda302a97674c", solverConfig);
        Object sessionFactory = context.getValue("proxykey65");
        beanSuppliers.put("org_hibernate_SessionFactory_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", sessionFactory);
        Object jpaConfigSupport = context.getValue("proxykey63");
        beanSuppliers.put("io_quarkus_hibernate_orm_runtime_JPAConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", jpaConfigSupport);
        Object session = context.getValue("proxykey66");
        beanSuppliers.put("org_hibernate_Session_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", session);
        Object dataSourceSupport = context.getValue("proxykey50");
        beanSuppliers.put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", dataSourceSupport);
        recorder.initStaticSupplierBeans(beanSuppliers);
    }

    public Object[] $quarkus$createArray() {
        Object[] args = {};
        return args;
    }
}
