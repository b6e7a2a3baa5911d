/*
 * Builds the application's SmallRyeConfig and fills one static field per config root from it.
 * install assembles the config from the standard sources plus an HTTP host source, and adds an
 * interceptor that maps the five renamed prefixes. It then hands the result to
 * QuarkusConfigFactory and releases the resolver's previous config. readConfig reinstalls the
 * config and rereads the runtime roots; ensureInitialized does the same and then also reads the
 * three build-time roots.
 */
package io.quarkus.runtime.generated;

import java.util.Map;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.optaplanner.quarkus.config.OptaPlannerRuntimeConfig;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.HttpHostConfigSource;
import io.smallrye.config.RelocateConfigSourceInterceptor;
import io.smallrye.config.SmallRyeConfig;

/**
 * The config roots that the startup tasks read, filled from application.properties, system
 * properties and the environment: every root at static init, the runtime roots again at start.
 */
public class Config {

    // ConfigInstantiator reads a root under its class name; these roots are named otherwise.
    private static final Map<String, String> ROOT_NAMES = Map.of(
            "quarkus.http-build-time.", "quarkus.http.",
            "quarkus.log-build-time.", "quarkus.log.",
            "quarkus.console-runtime.", "quarkus.console.",
            "quarkus.servlet-runtime.", "quarkus.servlet.",
            "quarkus.opta-planner-runtime.", "quarkus.optaplanner.");

    /**
     * Volatile so that other threads see a reread; a caller that kept an older object keeps the
     * old values.
     */
    public static volatile HttpBuildTimeConfig HttpBuildTimeConfig;
    public static volatile LiveReloadConfig LiveReloadConfig_2;
    public static volatile LogBuildTimeConfig LogBuildTimeConfig;
    public static volatile HttpConfiguration HttpConfiguration_2;
    public static volatile ThreadPoolConfig ThreadPoolConfig;
    public static volatile ShutdownConfig ShutdownConfig;
    public static volatile VertxConfiguration VertxConfiguration;
    public static volatile LogConfig LogConfig;
    public static volatile ConsoleRuntimeConfig ConsoleRuntimeConfig;
    public static volatile ServletRuntimeConfig ServletRuntimeConfig;
    public static volatile OptaPlannerRuntimeConfig OptaPlannerRuntimeConfig;

    public static void ensureInitialized() {
        // Static-init recorders are handed the runtime roots too, as read at static init.
        readConfig();
        // Read after readConfig, so these roots come from the config it just installed.
        HttpBuildTimeConfig = ConfigInstantiator.handleObject(HttpBuildTimeConfig::new);
        LiveReloadConfig_2 = ConfigInstantiator.handleObject(LiveReloadConfig::new);
        LogBuildTimeConfig = ConfigInstantiator.handleObject(LogBuildTimeConfig::new);
    }

    /**
     * Each call builds a new config from its sources. A normal start runs this twice: once through
     * ensureInitialized during static init and once from doStart.
     */
    public static void readConfig() {
        install();
        HttpConfiguration_2 = ConfigInstantiator.handleObject(HttpConfiguration::new);
        ThreadPoolConfig = ConfigInstantiator.handleObject(ThreadPoolConfig::new);
        ShutdownConfig = ConfigInstantiator.handleObject(ShutdownConfig::new);
        VertxConfiguration = ConfigInstantiator.handleObject(VertxConfiguration::new);
        LogConfig = ConfigInstantiator.handleObject(LogConfig::new);
        ConsoleRuntimeConfig = ConfigInstantiator.handleObject(ConsoleRuntimeConfig::new);
        ServletRuntimeConfig = ConfigInstantiator.handleObject(ServletRuntimeConfig::new);
        OptaPlannerRuntimeConfig = ConfigInstantiator.handleObject(OptaPlannerRuntimeConfig::new);
    }

    private static void install() {
        // A lookup of quarkus.log-build-time.level matches the key quarkus.log-build-time., so the
        // remainder, level, is appended to quarkus.log. and the lookup reads quarkus.log.level. A
        // name that matches no key is looked up unchanged. No key is a prefix of another, so at
        // most one key matches and the unordered Map.of iteration cannot change the result.
        SmallRyeConfig config = ConfigUtils.configBuilder(true, true, LaunchMode.NORMAL)
                // Without it quarkus.http.host has no value and Vert.x cannot listen.
                .withSources(new HttpHostConfigSource(Integer.MIN_VALUE))
                .withInterceptors(new RelocateConfigSourceInterceptor(name -> ROOT_NAMES.entrySet().stream()
                        .filter(root -> name.startsWith(root.getKey())).findFirst()
                        .map(root -> root.getValue() + name.substring(root.getKey().length())).orElse(name)))
                .build();
        // Set before the resolver releases its config, so the factory already holds the new one.
        QuarkusConfigFactory.setConfig(config);
        ConfigProviderResolver resolver = ConfigProviderResolver.instance();
        try {
            // Releases whatever config the resolver holds now; when it holds none, getConfig
            // throws IllegalStateException and there is nothing to release.
            resolver.releaseConfig(resolver.getConfig());
        } catch (IllegalStateException ignored) {
            // no config was registered yet
        }
    }
}
