/*
 * STAND-IN for the suppliers of AgroalRecorder.agroalDataSourceSupplier and
 * HibernateOrmRecorder.sessionFactorySupplier/sessionSupplier. Those reach the pool and the
 * persistence unit through Arc beans (DataSources, JPAConfig, TransactionSessions) and Narayana,
 * which only the Quarkus build generates. This builds the same three objects with plain Agroal and
 * Hibernate: a pool from quarkus.datasource.*, a session factory over it that hands out the
 * pre-generated proxies, and a new session for each lookup, with no transaction management.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.boot.Metadata;
import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.registry.StandardServiceInitiator;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.hibernate.bytecode.spi.ProxyFactoryFactory;
import org.hibernate.cfg.AvailableSettings;
import org.hibernate.service.spi.ServiceRegistryImplementor;

import io.agroal.api.AgroalDataSource;
import io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier;
import io.agroal.api.security.NamePrincipal;
import io.agroal.api.security.SimplePassword;
import io.quarkus.arc.Arc;
import io.quarkus.hibernate.orm.runtime.customized.QuarkusRuntimeProxyFactoryFactory;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.hibernate.orm.runtime.proxies.ProxyDefinitions;
import io.quarkus.runtime.ShutdownContext;

public class PersistenceRecorder {

    private static final Map<Class<?>, String> PROXIES = Map.of(
            LocationEntity.class, "org.bravotia.vehiclerouting.plugin.persistence.LocationEntity$HibernateProxy$Z0qEbnse",
            VehicleEntity.class, "org.bravotia.vehiclerouting.plugin.persistence.VehicleEntity$HibernateProxy$ifdJC3M5",
            DistanceEntity.class, "org.bravotia.vehiclerouting.plugin.persistence.DistanceEntity$HibernateProxy$HNgj5Wzy");

    public Supplier<AgroalDataSource> agroalDataSourceSupplier(ShutdownContext shutdown) {
        return once(() -> {
            Config config = ConfigProvider.getConfig();
            Optional<String> username = config.getOptionalValue("quarkus.datasource.username", String.class);
            Optional<String> password = config.getOptionalValue("quarkus.datasource.password", String.class);
            AgroalDataSourceConfigurationSupplier configuration = new AgroalDataSourceConfigurationSupplier()
                    .connectionPoolConfiguration(pool -> pool
                            .maxSize(config.getOptionalValue("quarkus.datasource.jdbc.max-size", Integer.class).orElse(20))
                            .connectionFactoryConfiguration(factory -> {
                                username.ifPresent(name -> factory.principal(new NamePrincipal(name)));
                                password.ifPresent(secret -> factory.credential(new SimplePassword(secret)));
                                return factory.jdbcUrl(config.getValue("quarkus.datasource.jdbc.url", String.class));
                            }));
            try {
                AgroalDataSource dataSource = AgroalDataSource.from(configuration);
                shutdown.addShutdownTask(dataSource::close);
                return dataSource;
            } catch (java.sql.SQLException e) {
                throw new IllegalStateException("Cannot create the data source", e);
            }
        });
    }

    public Supplier<SessionFactory> sessionFactorySupplier(ShutdownContext shutdown) {
        return once(() -> {
            // Hibernate asks for its proxy factory only when it builds the session factory, by
            // which time the definitions are made from the metadata.
            ProxyDefinitions[] proxyDefinitions = new ProxyDefinitions[1];
            StandardServiceRegistryBuilder registry = new StandardServiceRegistryBuilder()
                    .applySetting(AvailableSettings.DATASOURCE, Arc.container().instance(AgroalDataSource.class).get())
                    .applySetting(AvailableSettings.HBM2DDL_DATABASE_ACTION, ConfigProvider.getConfig()
                            .getOptionalValue("quarkus.hibernate-orm.database.generation", String.class).orElse("none"))
                    .addInitiator(new StandardServiceInitiator<ProxyFactoryFactory>() {
                        @Override
                        public ProxyFactoryFactory initiateService(Map configurationValues, ServiceRegistryImplementor registry) {
                            return new QuarkusRuntimeProxyFactoryFactory(proxyDefinitions[0]);
                        }

                        @Override
                        public Class<ProxyFactoryFactory> getServiceInitiated() {
                            return ProxyFactoryFactory.class;
                        }
                    });
            MetadataSources sources = new MetadataSources(registry.build());
            PROXIES.keySet().forEach(sources::addAnnotatedClass);
            Metadata metadata = sources.buildMetadata();
            Map<String, PreGeneratedProxies.ProxyClassDetailsHolder> proxies = new HashMap<>();
            PROXIES.forEach((entity, proxy) -> proxies.put(entity.getName(),
                    new PreGeneratedProxies.ProxyClassDetailsHolder(proxy, Set.of("org.hibernate.proxy.HibernateProxy"))));
            PreGeneratedProxies preGeneratedProxies = new PreGeneratedProxies();
            preGeneratedProxies.setProxies(proxies);
            proxyDefinitions[0] = ProxyDefinitions.createFromMetadata(metadata, preGeneratedProxies);
            SessionFactory sessionFactory = metadata.buildSessionFactory();
            shutdown.addShutdownTask(sessionFactory::close);
            return sessionFactory;
        });
    }

    public Supplier<Session> sessionSupplier(Supplier<SessionFactory> sessionFactory) {
        // Each get opens a new Session that the caller must close, as ApplicationImplTest does
        // with try-with-resources; Quarkus instead hands out a session tied to the current
        // transaction.
        return () -> sessionFactory.get().openSession();
    }

    // Builds the value on the first call and returns the same one after.
    private static <T> Supplier<T> once(Supplier<T> builder) {
        return new Supplier<T>() {
            private T value;

            @Override
            public synchronized T get() {
                if (value == null) {
                    value = builder.get();
                }
                return value;
            }
        };
    }
}
