/*
 * Builds the container's bean list: synthetic beans whose instances come from the suppliers that
 * startup tasks put into ArcRecorder.supplierMap under each bean's identifier, plus three beans
 * with their own producers. GeneratedBean holds a bean's identifier, scope, qualifiers and types,
 * and turns its supplier into instances. Dependent beans call the supplier on every request, while
 * other scopes go through the active context of that scope. The map is read only when a bean is
 * created, so it must be filled before the first creation, not before getComponents runs.
 */
package io.quarkus.arc.setup;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.Dependent;
import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.util.AnnotationLiteral;
import javax.inject.Singleton;
import javax.servlet.ServletContext;

import org.eclipse.microprofile.context.ManagedExecutor;
import org.eclipse.microprofile.context.ThreadContext;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.optaplanner.core.config.solver.SolverConfig;
import org.optaplanner.core.config.solver.SolverManagerConfig;
import org.optaplanner.quarkus.config.OptaPlannerRuntimeConfig;

import io.agroal.api.AgroalDataSource;
import io.netty.channel.EventLoopGroup;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.hibernate.orm.runtime.JPAConfigSupport;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.smallrye.context.SmallRyeThreadContext;
import io.vertx.core.Vertx;

/**
 * The beans the Quarkus build generates for this program: one for each synthetic bean identifier
 * that the startup tasks hand to ArcRecorder, whose instance comes from that identifier's supplier,
 * and the beans those suppliers and Undertow look up.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    private static final Set<Annotation> DEFAULT = Set.of(Default.Literal.INSTANCE, Any.Literal.INSTANCE);

    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = new ArrayList<>();
        // Each identifier is used twice: as the bean identifier and as the key into
        // ArcRecorder.supplierMap. It must therefore equal the key the recorder registered for
        // that bean.
        synthetic(beans, "org_optaplanner_core_config_solver_SolverManagerConfig_97d170e1550eee4afc0af065b78cda302a97674c", DEFAULT, SolverManagerConfig.class);
        synthetic(beans, "javax_servlet_ServletContext_97d170e1550eee4afc0af065b78cda302a97674c", DEFAULT, ServletContext.class);
        synthetic(beans, "org_optaplanner_core_config_solver_SolverConfig_97d170e1550eee4afc0af065b78cda302a97674c", DEFAULT, SolverConfig.class);
        synthetic(beans, "org_hibernate_SessionFactory_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", DEFAULT, SessionFactory.class);
        synthetic(beans, "io_quarkus_hibernate_orm_runtime_JPAConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", DEFAULT, JPAConfigSupport.class);
        synthetic(beans, "org_hibernate_Session_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", DEFAULT, Session.class);
        synthetic(beans, "io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", DEFAULT, DataSourceSupport.class);
        // Both event loop group beans have the type EventLoopGroup, and only the Boss and Main
        // qualifiers tell them apart. Neither carries @Default, so an unqualified EventLoopGroup
        // injection point matches neither of them.
        synthetic(beans, "io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
                Set.of(BossEventLoopGroup.Literal.INSTANCE, Any.Literal.INSTANCE), EventLoopGroup.class);
        synthetic(beans, "io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", DEFAULT, Vertx.class);
        synthetic(beans, "io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", DEFAULT, io.vertx.mutiny.ext.web.Router.class);
        // Listed under the implementation type and under the ManagedExecutor interface, so an
        // injection point of either type resolves to this one bean.
        synthetic(beans, "io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", DEFAULT,
                SmallRyeManagedExecutor.class, ManagedExecutor.class);
        synthetic(beans, "io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", DEFAULT, io.vertx.ext.web.Router.class);
        synthetic(beans, "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", DEFAULT,
                BasicAuthenticationMechanism.class);
        // The arguments are exposed as String[] only under the CommandLineArguments qualifier, for
        // which CommandLineArgumentsLiteral supplies a matching annotation instance.
        synthetic(beans, "java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707",
                Set.of(new CommandLineArgumentsLiteral(), Any.Literal.INSTANCE), String[].class);
        synthetic(beans, "io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
                Set.of(MainEventLoopGroup.Literal.INSTANCE, Any.Literal.INSTANCE), EventLoopGroup.class);
        synthetic(beans, "io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", DEFAULT, AgroalDataSource.class);
        // OptaPlannerRecorder's suppliers read the runtime config through this bean.
        beans.add(new GeneratedBean("org_optaplanner_quarkus_config_OptaPlannerRuntimeConfig", Dependent.class,
                () -> Config.OptaPlannerRuntimeConfig, DEFAULT, OptaPlannerRuntimeConfig.class));
        // The managed executor's supplier looks up the thread context this producer makes.
        beans.add(new GeneratedBean("io_smallrye_context_SmallRyeThreadContext", Singleton.class,
                () -> new SmallRyeContextPropagationProvider().getAllThreadContext(), DEFAULT,
                SmallRyeThreadContext.class, ThreadContext.class));
        // The request context calls the inherited create, so each request gets its own
        // CurrentVertxRequest from the constructor reference.
        beans.add(new GeneratedBean("io_quarkus_vertx_http_runtime_CurrentVertxRequest", RequestScoped.class,
                CurrentVertxRequest::new, DEFAULT, CurrentVertxRequest.class) {
            // Undertow looks this bean up once and keeps it, so the reference it gets must reach
            // the instance of whichever request is current.
            @Override
            public Object get(CreationalContext<Object> creationalContext) {
                // This returns a new proxy on every call, but every proxy holds only this bean, so
                // all of them reach the same per-request instance.
                return new CurrentVertxRequest_ClientProxy(this);
            }
        });
        return new Components(beans, List.of(), List.of(), Map.of());
    }

    /**
     * The supplier looks up the identifier at each creation and calls what it finds, so a
     * dependent bean asks the registered supplier anew every time it is created.
     */
    private static void synthetic(List<InjectableBean<?>> beans, String identifier, Set<Annotation> qualifiers, Type... types) {
        beans.add(new GeneratedBean(identifier, Dependent.class, () -> ArcRecorder.supplierMap.get(identifier).get(),
                qualifiers, types));
    }

    static class GeneratedBean implements InjectableBean<Object> {

        private final String identifier;
        private final Class<? extends Annotation> scope;
        private final Supplier<?> supplier;
        private final Set<Annotation> qualifiers;
        private final Set<Type> types;

        GeneratedBean(String identifier, Class<? extends Annotation> scope, Supplier<?> supplier, Set<Annotation> qualifiers,
                Type... types) {
            this.identifier = identifier;
            this.scope = scope;
            this.supplier = supplier;
            this.qualifiers = qualifiers;
            // Object is added to every bean's types, and the HashSet drops a duplicate. For
            // example, the types {Vertx} become {Vertx, Object}.
            Set<Type> all = new java.util.HashSet<>(List.of(types));
            all.add(Object.class);
            this.types = all;
        }

        @Override
        public String getIdentifier() {
            return identifier;
        }

        @Override
        public Kind getKind() {
            return Kind.SYNTHETIC;
        }

        @Override
        public Class<? extends Annotation> getScope() {
            return scope;
        }

        @Override
        public Set<Type> getTypes() {
            return types;
        }

        @Override
        public Set<Annotation> getQualifiers() {
            return qualifiers;
        }

        @Override
        public Class<?> getBeanClass() {
            // Every bean reports this same class, so only the identifier tells beans apart.
            return GeneratedBean.class;
        }

        @Override
        public Object create(CreationalContext<Object> creationalContext) {
            return supplier.get();
        }

        @Override
        public Object get(CreationalContext<Object> creationalContext) {
            // Dependent beans get a fresh instance on every call and touch no context. For other
            // scopes, such as Singleton, the active context returns the instance it already holds
            // or makes one through create.
            return scope == Dependent.class ? create(creationalContext)
                    : Arc.container().getActiveContext(scope).get(this, creationalContext);
        }
    }

    /**
     * Each method forwards to the instance held by the request context active at the time of the
     * call. A single reference kept across requests therefore sees the values of each request in
     * turn.
     */
    static class CurrentVertxRequest_ClientProxy extends CurrentVertxRequest {

        private final InjectableBean<Object> bean;

        CurrentVertxRequest_ClientProxy(InjectableBean<Object> bean) {
            this.bean = bean;
        }

        private CurrentVertxRequest delegate() {
            // Resolved on every call, so a request context must be active whenever a proxy method
            // runs. The new CreationalContextImpl matters only when the context has no instance
            // yet and calls the bean's create.
            return (CurrentVertxRequest) Arc.container().getActiveContext(RequestScoped.class).get(bean,
                    new CreationalContextImpl<>(bean));
        }

        @Override
        public io.vertx.ext.web.RoutingContext getCurrent() {
            return delegate().getCurrent();
        }

        @Override
        public CurrentVertxRequest setCurrent(io.vertx.ext.web.RoutingContext current) {
            return delegate().setCurrent(current);
        }

        @Override
        public CurrentVertxRequest setCurrent(io.vertx.ext.web.RoutingContext current, Object otherHttpContextObject) {
            return delegate().setCurrent(current, otherHttpContextObject);
        }

        @Override
        public Object getOtherHttpContextObject() {
            return delegate().getOtherHttpContextObject();
        }

        @Override
        public void setOtherHttpContextObject(Object otherHttpContextObject) {
            delegate().setOtherHttpContextObject(otherHttpContextObject);
        }
    }

    /**
     * AnnotationLiteral provides equals and hashCode by annotation type, so this instance matches
     * the CommandLineArguments qualifier. The class has an empty body, so the annotation declares
     * no members to implement.
     */
    static class CommandLineArgumentsLiteral extends AnnotationLiteral<CommandLineArguments> implements CommandLineArguments {
    }
}
