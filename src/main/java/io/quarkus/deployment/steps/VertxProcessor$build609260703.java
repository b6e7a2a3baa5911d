/*
 * Configures Vert.x through the Supplier under "proxykey35" with empty message-consumer and codec
 * maps, in NORMAL launch mode and tied to the ShutdownContext. It then calls forceStart on the
 * same Supplier and stores the result under "proxykey88".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxProcessor$build609260703 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }
    
    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.vertx.runtime.VertxRecorder vertxRecorder = new io.quarkus.vertx.runtime.VertxRecorder();
        java.util.Map messageConsumerConfigurations = new java.util.HashMap();
        java.util.Map codecByClass = new java.util.HashMap();
        // Configuration comes first, and forceStart then uses the same Supplier from "proxykey35".
        vertxRecorder.configureVertx((java.util.function.Supplier) context.getValue("proxykey35"), messageConsumerConfigurations, io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), codecByClass);
        context.putValue("proxykey88", vertxRecorder.forceStart((java.util.function.Supplier) context.getValue("proxykey35")));
    }
    
    public Object[] $quarkus$createArray() {
        
        return new Object[]{};
        
    }

}
