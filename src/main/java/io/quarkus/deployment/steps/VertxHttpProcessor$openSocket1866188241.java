/*
 * Starts the HTTP server with the Supplier stored under "proxykey35", in NORMAL launch mode, and
 * registers it with the ShutdownContext kept in the context under its class name. The IOException
 * that startServer declares is rethrown as UncheckedIOException, because deploy declares no
 * checked exceptions. A failure to open the socket therefore propagates out of deploy.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }
    
    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.runtime.RuntimeValue httpConfiguration = new io.quarkus.runtime.RuntimeValue(io.quarkus.runtime.generated.Config.HttpConfiguration_2);
        io.quarkus.vertx.http.runtime.VertxHttpRecorder vertxHttpRecorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(httpBuildTimeConfig, httpConfiguration);
        java.util.List starterList= new java.util.ArrayList();
        try {
            // The Suppliers under "proxykey35" and "proxykey23" are read directly from the
            // context, so both must be stored before this task runs.
            vertxHttpRecorder.startServer((java.util.function.Supplier) context.getValue("proxykey35"), (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), false, true, (java.util.function.Supplier) context.getValue("proxykey23"), starterList, false);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }

    }
    
    public Object[] $quarkus$createArray() {
        
        return new Object[]{};
        
    }

}
