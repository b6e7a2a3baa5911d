/*
 * Assembles the final HTTP router at startup. It creates a graceful-shutdown handler and stores it
 * under "proxykey111", and wraps the handler from "proxykey109" in a HandlerConsumer. It also
 * turns the CORS handler from "proxykey16" into a one-entry filter list. It then hands all of
 * these, with the routers from "proxykey54" and "proxykey55", to VertxHttpRecorder.finalizeRouter.
 * Each of those keys has to be filled by an earlier task, so this runs after the CORS and router
 * pre-initialisation tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }
    
    public void deploy_0(StartupContext context, Object[] parameters) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.runtime.RuntimeValue httpConfiguration = new io.quarkus.runtime.RuntimeValue(io.quarkus.runtime.generated.Config.HttpConfiguration_2);
        io.quarkus.vertx.http.runtime.VertxHttpRecorder vertxHttpRecorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(httpBuildTimeConfig, httpConfiguration);
        // The handler is stored before finalizeRouter is called because the same value is read
        // back from "proxykey111" as that call's graceful shutdown filter.
        context.putValue("proxykey111", vertxHttpRecorder.createGracefulShutdownHandler());
        io.quarkus.vertx.http.runtime.HandlerConsumer handlerConsumer = new io.quarkus.vertx.http.runtime.HandlerConsumer();
        handlerConsumer.setHandler((io.vertx.core.Handler) context.getValue("proxykey109"));
        // The capacity of 1 fits the single CORS filter added below.
        java.util.List filters= new java.util.ArrayList(1);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter simpleFilter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        simpleFilter.setHandler((io.vertx.core.Handler) context.getValue("proxykey16"));
        simpleFilter.setPriority(300);
        filters.add(simpleFilter);
        io.quarkus.runtime.LiveReloadConfig liveReloadConfig = io.quarkus.runtime.generated.Config.LiveReloadConfig_2;
        // No main router of its own: with the root path "/" the HTTP router is the root.
        java.util.Optional mainRouter = java.util.Optional.empty();
        io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = io.quarkus.runtime.generated.Config.ShutdownConfig;
        // Launch mode NORMAL and root path "/" go with the empty main router above, and the
        // Executor comes from "proxykey18".
        vertxHttpRecorder.finalizeRouter((io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey94"), handlerConsumer, filters, (java.util.function.Supplier) context.getValue("proxykey35"), liveReloadConfig, mainRouter, (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey54"), (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey55"), "/", io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), false, null, (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) context.getValue("proxykey111"), shutdownConfig, (java.util.concurrent.Executor) context.getValue("proxykey18"));

    }
    
    public Object[] $quarkus$createArray() {
        
        return new Object[]{};
        
    }

}
