/*
 * Creates the HTTP router and stores it under "proxykey54", then derives a Mutiny router from that
 * stored value and stores it under "proxykey55". The finalizeRouter task reads both keys, so this
 * task must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, $quarkus$createArray());
    }
    
    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.runtime.RuntimeValue httpConfiguration = new io.quarkus.runtime.RuntimeValue(io.quarkus.runtime.generated.Config.HttpConfiguration_2);
        io.quarkus.vertx.http.runtime.VertxHttpRecorder vertxHttpRecorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(httpBuildTimeConfig, httpConfiguration);
        context.putValue("proxykey54", vertxHttpRecorder.initializeRouter((java.util.function.Supplier) context.getValue("proxykey35")));
        // This reads "proxykey54" back from the context instead of reusing the local result, so
        // the put above must come before this line.
        context.putValue("proxykey55", vertxHttpRecorder.createMutinyRouter((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey54")));

    }
    
    public Object[] $quarkus$createArray() {
        
        return new Object[]{};
        
    }

}
