/*
 * Starts and stops the application in two phases that share one StartupContext. The static
 * initializer sets the launch mode, reads every config root, then runs the static-init tasks one
 * after another, each handed the same context. doStart stores the command-line arguments in that
 * context, rereads the runtime config and runs the runtime tasks, and doStop closes the context.
 * If any task throws in either phase, the context is closed and the error is rethrown wrapped in a
 * RuntimeException.
 */
package io.quarkus.runner;

import org.jboss.logging.Logger;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.configuration.ProfileManager;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

/**
 * The application that Quarkus.run starts: the static-init tasks run once, when this class is
 * initialized, and the runtime tasks on each start, each in the order its keys need.
 */
public class ApplicationImpl extends Application {

    static Logger LOG;
    /**
     * Kept static so that the context filled by the static-init tasks is the same one doStart adds
     * to and doStop closes.
     */
    static StartupContext STARTUP_CONTEXT;

    static {
        // Set before any config is read or any task runs.
        ProfileManager.setLaunchMode(LaunchMode.NORMAL);
        Timing.staticInitStarted(false);
        // Fills Config's static build-time and runtime roots before the first task runs.
        Config.ensureInitialized();
        LOG = Logger.getLogger("io.quarkus.application");
        StartupContext startupContext = new StartupContext();
        STARTUP_CONTEXT = startupContext;
        // The tasks run in sequence on the initializing thread, so moving one can leave a later
        // task without what an earlier one put in the context.
        try {
            new SmallRyeContextPropagationProcessor$buildStatic1324020204().deploy(startupContext);
            new VertxCoreProcessor$ioThreadDetector229728584().deploy(startupContext);
            new BlockingOperationControlBuildStep$blockingOP583264779().deploy(startupContext);
            new AgroalProcessor$build17589188().deploy(startupContext);
            new UndertowBuildStep$servletContextBean1345940398().deploy(startupContext);
            new HibernateOrmProcessor$build1341156762().deploy(startupContext);
            new HibernateOrmCdiProcessor$registerBeans410840140().deploy(startupContext);
            new OptaPlannerProcessor$recordAndRegisterBeans1106299972().deploy(startupContext);
            new SyntheticBeansProcessor$initStatic1190120725().deploy(startupContext);
            new ArcProcessor$initializeContainer647015011().deploy(startupContext);
            new UndertowBuildStep$build1285027434().deploy(startupContext);
            new ResteasyCommonProcessor$setupResteasyInjection131820800().deploy(startupContext);
        } catch (Throwable t) {
            // Logging is set up only at start: without this the error would stay buffered.
            LoggingSetupRecorder.handleFailedStart();
            LOG.error("Failed to start application (with profile prod)", t);
            // Closed before rethrowing so that what the earlier tasks opened is released. The
            // exception then escapes the static initializer, so the JVM reports an
            // ExceptionInInitializerError, and any later use of the class fails with
            // NoClassDefFoundError.
            startupContext.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        Timing.mainStarted();
        StartupContext startupContext = STARTUP_CONTEXT;
        // Stored before any runtime task runs, so that every task can read the arguments from the
        // context.
        startupContext.setCommandLineArguments(args);
        try {
            // Rebuilds the config and rereads only the runtime roots; the build-time roots keep
            // the values read at static init.
            Config.readConfig();
            new LoggingResourceProcessor$setupLoggingRuntimeInit1554649405().deploy(startupContext);
            new VertxCoreProcessor$createVertxThreadFactory1726315113().deploy(startupContext);
            new ThreadPoolSetup$createExecutor2117483448().deploy(startupContext);
            new ArcProcessor$setupExecutor1479317630().deploy(startupContext);
            new SmallRyeContextPropagationProcessor$build1300494616().deploy(startupContext);
            new VertxCoreProcessor$build686543788().deploy(startupContext);
            new VertxProcessor$build609260703().deploy(startupContext);
            new VertxHttpProcessor$preinitializeRouter1141331088().deploy(startupContext);
            new VertxHttpProcessor$cors1355075351().deploy(startupContext);
            new HttpSecurityProcessor$setupAuthenticationMechanisms1766469909().deploy(startupContext);
            new AgroalProcessor$generateDataSourceBeans1202410753().deploy(startupContext);
            new SyntheticBeansProcessor$initRuntime975230615().deploy(startupContext);
            new UndertowBuildStep$boot1011289398().deploy(startupContext);
            new VertxHttpProcessor$finalizeRouter1136011590().deploy(startupContext);
            new ShutdownListenerBuildStep$setupShutdown1209845420().deploy(startupContext);
            new VertxHttpProcessor$openSocket1866188241().deploy(startupContext);
            new LifecycleEventsBuildStep$startupEvent1316706796().deploy(startupContext);
            // Reached only when every runtime task has returned without throwing.
            Timing.printStartupTime("vehiclerouting-plugin", "1.0.0-SNAPSHOT", "2.7.0.Final",
                    "agroal, cdi, hibernate-orm, hibernate-orm-panache, jdbc-h2, optaplanner, resteasy, servlet, smallrye-context-propagation, vertx",
                    "prod", false, false);
        } catch (Throwable t) {
            // Closes the same context that doStop closes, covering what both the static-init and
            // the runtime tasks added, then rethrows.
            startupContext.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected void doStop() {
        // Closing the shared context is all that stopping does.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // The same name as the first argument printed at startup.
        return "vehiclerouting-plugin";
    }
}
