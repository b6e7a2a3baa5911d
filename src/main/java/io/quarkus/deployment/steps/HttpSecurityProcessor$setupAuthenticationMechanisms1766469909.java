/*
 * Builds an HttpSecurityRecorder from the HTTP runtime and build-time config and stores the result
 * of setupBasicAuth under proxykey40 in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/**
 * Startup task that publishes the basic authentication mechanism under proxykey40 for the runtime
 * synthetic bean step.
 */
public class HttpSecurityProcessor$setupAuthenticationMechanisms1766469909 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // The runtime config is wrapped in a RuntimeValue for the constructor. The build-time
        // config goes in directly, both to the constructor and to setupBasicAuth.
        HttpSecurityRecorder recorder = new HttpSecurityRecorder(new RuntimeValue(Config.HttpConfiguration_2), Config.HttpBuildTimeConfig);
        context.putValue("proxykey40", recorder.setupBasicAuth(Config.HttpBuildTimeConfig));
    }

    public Object[] $quarkus$createArray() {
        Object[] args = {};
        return args;
    }
}
