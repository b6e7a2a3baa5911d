package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

public class GeneratedMain {

    /**
     * Entry point; the arguments reach ApplicationImpl.doStart unchanged.
     */
    public static void main(String[] args) {
        // Quarkus logs through the JBoss log manager, which must be set before anything logs.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        Quarkus.run(args);
    }
}
