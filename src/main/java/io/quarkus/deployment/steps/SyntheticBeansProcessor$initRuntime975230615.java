/*
 * Registers runtime-initialized synthetic beans. deploy_0 first wraps two stored runtime values in
 * suppliers and saves them under new keys. It then collects nine context values into a map keyed
 * by bean identifier and passes it to initRuntimeSupplierBeans. Each value must already be in the
 * context, so tasks such as the context-propagation step have to run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        // Both suppliers are read back a few lines later as the two router entries, so these puts
        // must precede the map building.
        context.putValue("proxykey84", recorder.createSupplier((RuntimeValue) context.getValue("proxykey54")));
        context.putValue("proxykey85", recorder.createSupplier((RuntimeValue) context.getValue("proxykey55")));
        java.util.HashMap beanSuppliers = new HashMap();
        Object bossEventLoopGroup = context.getValue("proxykey37");
        // Identifiers join a type name with a suffix; the two EventLoopGroup entries differ only
        // by suffix, so each suffix must stay exactly as written.
        beanSuppliers.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", bossEventLoopGroup);
        Object vertx = context.getValue("proxykey35");
        beanSuppliers.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", vertx);
        Object mutinyRouter = context.getValue("proxykey85");
        beanSuppliers.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", mutinyRouter);
        Object managedExecutor = context.getValue("proxykey42");
        beanSuppliers.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", managedExecutor);
        Object router = context.getValue("proxykey84");
        beanSuppliers.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", router);
        Object basicAuthMechanism = context.getValue("proxykey40");
        beanSuppliers.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", basicAuthMechanism);
        // The command-line arguments sit under a key named by the startup context itself, not a
        // numbered key.
        Object commandLineArgs = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        beanSuppliers.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", commandLineArgs);
        Object mainEventLoopGroup = context.getValue("proxykey36");
        beanSuppliers.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", mainEventLoopGroup);
        Object dataSource = context.getValue("proxykey47");
        beanSuppliers.put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", dataSource);
        // The whole map is handed over in one call; HashMap order is unspecified, so insertion
        // order has no effect.
        recorder.initRuntimeSupplierBeans(beanSuppliers);
    }

    public Object[] $quarkus$createArray() {
        Object[] args = {};
        return args;
    }
}
