package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

/**
 * Startup task that starts the Arc container and publishes its bean container under proxykey94.
 */
public class ArcProcessor$initializeContainer647015011 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // A failure in either call, checked or not, leaves through rethrow unchanged, so startup
        // stops with the original exception.
        try {
            io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
            // The synthetic beans read ArcRecorder.supplierMap, so the static synthetic bean step
            // must run first.
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            context.putValue("proxykey93", recorder.getContainer((ShutdownContext) shutdownContext));
            java.util.ArrayList listeners = new ArrayList();
            // The container is read back from proxykey93, so it must be published first. No bean
            // container listeners are passed.
            context.putValue("proxykey94", recorder.initBeanContainer((ArcContainer) context.getValue("proxykey93"), listeners));
        } catch (Throwable throwable) {
            // rethrow never returns; the throw in front of it only marks this path as ending.
            throw rethrow(throwable);
        }
    }

    public Object[] $quarkus$createArray() {
        Object[] args = {};
        return args;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // The cast to T is erased and checks nothing, so the throwable leaves with its own class.
        throw (T) x;
    }
}
