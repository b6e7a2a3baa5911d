/*
 * Boots the application once for all tests through ApplicationImpl.start, after choosing a free
 * port and setting system properties for the HTTP port, CORS and a one-second solver spent limit.
 * After all tests it stops the application and checks that the port then refuses requests. Only
 * start assigns the static application and port fields, and every test reads them. The tests use
 * the running instance in four ways: HTTP calls through send, lookups in the Arc container,
 * solving small routing problems through the registered solver configuration and checking each
 * score with check, and loading Hibernate references to see the lazy proxies.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.enterprise.util.AnnotationLiteral;

import org.bravotia.vehiclerouting.plugin.persistence.DistanceEntity;
import org.bravotia.vehiclerouting.plugin.persistence.DistanceKey;
import org.bravotia.vehiclerouting.plugin.persistence.LocationEntity;
import org.bravotia.vehiclerouting.plugin.persistence.VehicleEntity;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningDepot;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningLocation;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVehicle;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution;
import org.eclipse.microprofile.context.ManagedExecutor;
import org.hibernate.Hibernate;
import org.hibernate.ObjectNotFoundException;
import org.hibernate.Session;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.optaplanner.core.api.solver.SolverFactory;
import org.optaplanner.core.api.solver.SolverJob;
import org.optaplanner.core.api.solver.SolverManager;
import org.optaplanner.core.config.solver.EnvironmentMode;
import org.optaplanner.core.config.solver.SolverConfig;
import org.optaplanner.core.config.solver.SolverManagerConfig;

import io.agroal.api.AgroalDataSource;
import io.quarkus.arc.Arc;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.vertx.core.Vertx;

/**
 * Starts the program as its main does, on a free port with CORS on, and uses what it serves and
 * registers.
 */
class ApplicationImplTest {

    /**
     * The same array is passed to start and later compared with the String[] bean qualified by
     * CommandLineArguments.
     */
    static final String[] ARGS = { "--region", "north" };
    static ApplicationImpl application;
    static int port;

    @BeforeAll
    static void start() throws Exception {
        // Binding port 0 lets the OS choose a free port; the socket is closed at once so the
        // application can bind that port itself.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // These are set before start so the application can read them while it boots; the
        // one-second spent limit is what resolvesTheRegisteredBeans expects and what solve waits
        // past.
        System.setProperty("quarkus.http.port", String.valueOf(port));
        System.setProperty("quarkus.http.cors", "true");
        System.setProperty("quarkus.optaplanner.solver.termination.spent-limit", "1s");
        application = new ApplicationImpl();
        application.start(ARGS);
    }

    @AfterAll
    static void stop() {
        application.stop();
        // Once the application has stopped, nothing listens on the port, so send throws, and any
        // Exception type satisfies the check.
        assertThrows(Exception.class, () -> send("GET", "/", "Origin", "http://example.org"));
    }

    /**
     * Headers come as name, value pairs, and an odd count makes HttpRequest.Builder.headers throw
     * IllegalArgumentException; each call makes a new HttpClient and reads the body as a String.
     */
    static HttpResponse<String> send(String method, String path, String... headers) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path))
                .method(method, HttpRequest.BodyPublishers.noBody()).headers(headers).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void servesCorsAndTheDefaultRoute() throws Exception {
        // An OPTIONS request carrying Origin and Access-Control-Request-Method is a CORS
        // preflight, so the answer has to name the allowed origin and method.
        HttpResponse<String> preflight = send("OPTIONS", "/visits", "Origin", "http://example.org",
                "Access-Control-Request-Method", "POST");
        assertEquals("http://example.org", preflight.headers().firstValue("access-control-allow-origin").orElse(null));
        assertEquals("POST", preflight.headers().firstValue("access-control-allow-methods").orElse(null));

        // No route matches this path, so the 404 comes from the default handling, and the CORS
        // origin header is still expected on that error response.
        HttpResponse<String> missing = send("GET", "/nothing", "Origin", "http://example.org");
        assertEquals(404, missing.statusCode());
        assertTrue(missing.body().contains("Not Found"));
        assertEquals("http://example.org", missing.headers().firstValue("access-control-allow-origin").orElse(null));
    }

    @Test
    void resolvesTheRegisteredBeans() throws Exception {
        SolverConfig solverConfig = Arc.container().instance(SolverConfig.class).get();
        // These counts depend on the planning domain classes the application registers, so
        // changing that domain can change them.
        assertEquals(9, solverConfig.getGizmoMemberAccessorMap().size());
        assertEquals(1, solverConfig.getGizmoSolutionClonerMap().size());
        // This matches the spent-limit property set in start, which shows the system property
        // reached the registered config.
        assertEquals(Duration.ofSeconds(1), solverConfig.getTerminationConfig().getSpentLimit());

        // isValid waits at most one second, and try-with-resources closes the connection again.
        try (Connection connection = Arc.container().instance(AgroalDataSource.class).get().getConnection()) {
            assertTrue(connection.isValid(1));
        }
        assertArrayEquals(ARGS, Arc.container().instance(String[].class,
                new AnnotationLiteral<CommandLineArguments>() {
                }).get());
        Vertx vertx = Arc.container().instance(Vertx.class).get();
        // assertSame requires the qualified EventLoopGroup bean to be Vert.x's own Netty group and
        // not a separate one.
        assertSame(vertx.nettyEventLoopGroup(), Arc.container().instance(io.netty.channel.EventLoopGroup.class,
                MainEventLoopGroup.Literal.INSTANCE).get());
        // The five-second timeout makes a stalled executor fail the test instead of hanging it.
        assertEquals("ran", Arc.container().instance(ManagedExecutor.class).get()
                .supplyAsync(() -> "ran").get(5, TimeUnit.SECONDS));
        // No SolverFactory bean is expected, so the solving test builds its SolverManager itself
        // from the SolverConfig and SolverManagerConfig beans.
        assertFalse(Arc.container().instance(SolverFactory.class).isAvailable());
    }

    @Test
    void solvesThroughTheRegisteredConfig() throws Exception {
        // FULL_ASSERT checks each clone and score the solver makes.
        SolverConfig solverConfig = new SolverConfig(Arc.container().instance(SolverConfig.class).get())
                .withEnvironmentMode(EnvironmentMode.FULL_ASSERT);
        // solverConfig is a copy made by the SolverConfig copy constructor, so the FULL_ASSERT
        // mode stays out of the shared bean.
        SolverManager<VehicleRoutingSolution, Long> solverManager = SolverManager.create(solverConfig,
                Arc.container().instance(SolverManagerConfig.class).get());

        // Demands total 18 against two capacities of 10, and they split as 2+3+4 on each vehicle,
        // so the hard score must be 0; the soft score must equal minus the distance that check
        // measures, whether or not that route is the shortest.
        VehicleRoutingSolution fitting = solve(solverManager, 10, 2, 3, 4, 2, 3, 4);
        assertEquals(0, fitting.getScore().getHardScore());
        assertEquals(-check(fitting, 0), fitting.getScore().getSoftScore());

        // Three demands of 4 cannot fit capacities of 5, and a vehicle holding two of them carries
        // a load of 8, so the hard score is at most -3; check then confirms it equals minus the
        // summed excess.
        VehicleRoutingSolution overDemand = solve(solverManager, 5, 4, 4, 4);
        assertTrue(overDemand.getScore().getHardScore() < 0);
        assertEquals(-check(overDemand, overDemand.getScore().getHardScore()), overDemand.getScore().getSoftScore());
    }

    // One depot and two vehicles of the given capacity; visit i stands at distance i + 1 from it.
    static VehicleRoutingSolution solve(SolverManager<VehicleRoutingSolution, Long> solverManager, int capacity,
            int... demands) throws Exception {
        List<PlanningLocation> locations = new ArrayList<>();
        // The loop runs to demands.length inclusive, so there is one more location than visits;
        // location 0 becomes the depot and location i + 1 holds visit i.
        for (int i = 0; i <= demands.length; i++) {
            locations.add(new PlanningLocation(i));
        }
        for (PlanningLocation from : locations) {
            for (PlanningLocation to : locations) {
                // Distance is the gap between ids on a line, so every ordered pair gets a value,
                // and a location to itself gets 0.
                from.setDistanceTo(to, Math.abs(from.getId() - to.getId()));
            }
        }
        PlanningDepot depot = new PlanningDepot(locations.get(0));
        List<PlanningVisit> visits = new ArrayList<>();
        for (int i = 0; i < demands.length; i++) {
            visits.add(new PlanningVisit(i, locations.get(i + 1), demands[i]));
        }
        // The future joins the solver's two callbacks: the final best solution completes it, and a
        // solver error completes it exceptionally, so result.get rethrows that error as an
        // ExecutionException.
        CompletableFuture<VehicleRoutingSolution> result = new CompletableFuture<>();
        SolverJob<VehicleRoutingSolution, Long> job = solverManager.solve(1L, new VehicleRoutingSolution(List.of(depot),
                List.of(new PlanningVehicle(1, capacity, depot), new PlanningVehicle(2, capacity, depot)), visits),
                result::complete, (problemId, throwable) -> result.completeExceptionally(throwable));
        // Daemon mode: the solver waits for changes after its spent limit until ended.
        Thread.sleep(1500);
        // terminateEarly ends the solve, and the final best solution callback then completes the
        // future; the ten-second bound stops a missing callback from hanging the test.
        job.terminateEarly();
        return result.get(10, TimeUnit.SECONDS);
    }

    // Walks each vehicle's chain, checks the links and the hard score, and returns the distance driven.
    static long check(VehicleRoutingSolution solution, long hardScore) {
        // visited.add fails when a visit appears on two chains, and the later comparison with
        // getVisitList fails when a visit sits on none.
        Set<PlanningVisit> visited = new HashSet<>();
        long distance = 0;
        long excess = 0;
        for (PlanningVehicle vehicle : solution.getVehicleList()) {
            int load = 0;
            org.bravotia.vehiclerouting.plugin.planner.domain.Standstill previous = vehicle;
            for (PlanningVisit visit = vehicle.getNextVisit(); visit != null; visit = visit.getNextVisit()) {
                assertTrue(visited.add(visit));
                assertSame(vehicle, visit.getVehicle());
                // Each link must point back to the vehicle and to the exact standstill before it,
                // so a broken or stale chain reference fails here.
                assertSame(previous, visit.getPreviousStandstill());
                distance += previous.getLocation().getDistanceTo(visit.getLocation());
                load += visit.getDemand();
                previous = visit;
            }
            // This adds the trip home from the last standstill; for a vehicle with no visits,
            // previous is the vehicle itself and the added distance is 0.
            distance += previous.getLocation().getDistanceTo(vehicle.getLocation());
            // Only load above capacity counts: loads of 8 and 4 on capacity 5 give an excess of 3
            // + 0, so hardScore must be -3.
            excess += Math.max(0, load - vehicle.getCapacity());
        }
        assertEquals(new HashSet<>(solution.getVisitList()), visited);
        assertEquals(-excess, hardScore);
        return distance;
    }

    @Test
    void sessionFactoryHandsOutTheLazyProxies() {
        try (Session session = Arc.container().instance(Session.class).get()) {
            // The transaction is committed before this session closes so that the second session
            // can load the rows.
            session.beginTransaction();
            session.persist(new LocationEntity(1, new BigDecimal("50.85"), new BigDecimal("4.35"), "depot"));
            session.persist(new VehicleEntity(1, "van", 10));
            session.persist(new DistanceEntity(new DistanceKey(1L, 2L), 42L));
            session.getTransaction().commit();
        }
        try (Session session = Arc.container().instance(Session.class).get()) {
            // getReference returns an uninitialized proxy without loading the row, and its class
            // name must match the pre-generated proxy registered for VehicleEntity.
            VehicleEntity vehicle = session.getReference(VehicleEntity.class, 1L);
            assertEquals("org.bravotia.vehiclerouting.plugin.persistence.VehicleEntity$HibernateProxy$ifdJC3M5",
                    vehicle.getClass().getName());
            assertFalse(Hibernate.isInitialized(vehicle));
            // Calling a getter loads the row through the proxy, so the entity is initialized
            // afterwards.
            assertEquals("van", vehicle.getName());
            assertTrue(Hibernate.isInitialized(vehicle));

            LocationEntity location = session.getReference(LocationEntity.class, 1L);
            assertEquals("org.bravotia.vehiclerouting.plugin.persistence.LocationEntity$HibernateProxy$Z0qEbnse",
                    location.getClass().getName());
            assertFalse(Hibernate.isInitialized(location));
            // Only the content of toString is asserted here; nothing is claimed about
            // initialization after the call.
            assertTrue(location.toString().contains("depot"));

            DistanceEntity distance = session.getReference(DistanceEntity.class, new DistanceKey(1L, 2L));
            assertEquals("org.bravotia.vehiclerouting.plugin.persistence.DistanceEntity$HibernateProxy$HNgj5Wzy",
                    distance.getClass().getName());
            assertFalse(Hibernate.isInitialized(distance));
            // The equality is checked while the proxy is still uninitialized, and it must hold
            // against a plain entity with the same key and value.
            assertEquals(new DistanceEntity(new DistanceKey(1L, 2L), 42L), distance);

            // For an id with no row, getReference still returns a proxy; the missing row shows
            // only on first access, as ObjectNotFoundException.
            VehicleEntity missing = session.getReference(VehicleEntity.class, 999L);
            assertNotNull(missing);
            assertThrows(ObjectNotFoundException.class, missing::getName);
        }
    }
}
