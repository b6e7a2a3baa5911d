/*
 * Creates the RESTEasy injector factory through its recorder and stores the result under a context
 * key that later startup tasks can read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyCommonProcessor$setupResteasyInjection131820800 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder recorder = new io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder();
        // The recorder is created fresh for this single call.
        context.putValue("proxykey99", recorder.setup());
    }

    public Object[] $quarkus$createArray() {
        Object[] args = {};
        return args;
    }
}
