package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task that builds the CORS handler and publishes it under "proxykey16" for the router
 * finalization step to read.
 */
public class VertxHttpProcessor$cors1355075351 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        Object[] parameters = $quarkus$createArray();
        
        deploy_0(context, parameters);
    }
    
    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        io.quarkus.vertx.http.runtime.cors.CORSRecorder cORSRecorder = new io.quarkus.vertx.http.runtime.cors.CORSRecorder(httpConfiguration);
        // Later steps look this handler up by the exact key "proxykey16", so the key and this
        // step's earlier run must be kept.
        context.putValue("proxykey16", cORSRecorder.corsHandler());

    }
    
    public Object[] $quarkus$createArray() {
        
        return new Object[]{};
        
    }

}
