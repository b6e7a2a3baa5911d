/*
 * Builds the solver setup for the vehicle-routing domain during startup and publishes it through
 * the shared StartupContext. deploy_0 first creates one accessor per domain field or method, plus
 * a solution cloner, and stores each under its own context key. It then reads those values back
 * into maps keyed by accessor class name. Next it assembles a SolverConfig with the solution
 * class, the constraint provider, two entity classes and a two-phase plan of construction
 * heuristic then local search. The recorder turns config and maps into a supplier, which is stored
 * with a default solver-manager config under keys that the static synthetic-bean task reads, so
 * this task has to run before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.HashMap;

import org.optaplanner.core.config.solver.SolverManagerConfig;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVehicle$OptaPlanner$MemberAccessor$Field$id;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$id;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle;
import org.bravotia.vehiclerouting.plugin.planner.domain.Standstill$OptaPlanner$MemberAccessor$Method$nextVisit;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$SolutionCloner;

/**
 * Keeps no fields, so every value it produces or needs passes through the StartupContext handed to
 * deploy.
 */
public class OptaPlannerProcessor$recordAndRegisterBeans1106299972 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OptaPlannerProcessor.recordAndRegisterBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // The try covers the whole body because Class.forName throws the checked
        // ClassNotFoundException; the catch hands any throwable to rethrow, which passes it on
        // unwrapped.
        try {
            org.optaplanner.quarkus.OptaPlannerRecorder recorder = new org.optaplanner.quarkus.OptaPlannerRecorder();
            VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList visitListAccessor = new VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList();
            // Each accessor is wrapped in a RuntimeValue and stored under a distinct key; the
            // map-building steps below read the same keys back, so renaming a key in one place
            // requires renaming it in the other.
            context.putValue("proxykey68", new RuntimeValue(visitListAccessor));
            PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill previousStandstillAccessor = new PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill();
            context.putValue("proxykey69", new RuntimeValue(previousStandstillAccessor));
            PlanningVisit$OptaPlanner$MemberAccessor$Field$id visitIdAccessor = new PlanningVisit$OptaPlanner$MemberAccessor$Field$id();
            context.putValue("proxykey70", new RuntimeValue(visitIdAccessor));
            VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList vehicleListAccessor = new VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList();
            context.putValue("proxykey71", new RuntimeValue(vehicleListAccessor));
            VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score scoreAccessor = new VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score();
            context.putValue("proxykey72", new RuntimeValue(scoreAccessor));
            PlanningVehicle$OptaPlanner$MemberAccessor$Field$id vehicleIdAccessor = new PlanningVehicle$OptaPlanner$MemberAccessor$Field$id();
            context.putValue("proxykey73", new RuntimeValue(vehicleIdAccessor));
            Standstill$OptaPlanner$MemberAccessor$Method$nextVisit nextVisitAccessor = new Standstill$OptaPlanner$MemberAccessor$Method$nextVisit();
            context.putValue("proxykey74", new RuntimeValue(nextVisitAccessor));
            PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle vehicleAccessor = new PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle();
            context.putValue("proxykey75", new RuntimeValue(vehicleAccessor));
            VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList depotListAccessor = new VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList();
            context.putValue("proxykey76", new RuntimeValue(depotListAccessor));
            VehicleRoutingSolution$OptaPlanner$SolutionCloner cloner = new VehicleRoutingSolution$OptaPlanner$SolutionCloner();
            context.putValue("proxykey77", new RuntimeValue(cloner));
            org.optaplanner.core.config.solver.SolverConfig solverConfig = new org.optaplanner.core.config.solver.SolverConfig();
            // Loading with initialize set to true and the thread context class loader resolves the
            // class through the application's loader; a missing class raises
            // ClassNotFoundException, which the catch rethrows.
            solverConfig.setSolutionClass(Class.forName("org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution", true, Thread.currentThread().getContextClassLoader()));
            solverConfig.setDaemon(true);
            // valueOf resolves the constant by name, so a misspelt name fails at startup with
            // IllegalArgumentException; this access type goes with the pre-built accessor
            // instances passed alongside the config.
            solverConfig.setDomainAccessType(org.optaplanner.core.api.domain.common.DomainAccessType.valueOf("GIZMO"));
            org.optaplanner.core.config.score.director.ScoreDirectorFactoryConfig scoreDirectorFactoryConfig = new org.optaplanner.core.config.score.director.ScoreDirectorFactoryConfig();
            // Declares that initializing more variables can only lower the score, a hint the
            // construction heuristic may use.
            scoreDirectorFactoryConfig.setInitializingScoreTrend("ONLY_DOWN");
            // The raw Class cast is needed because forName returns Class<?> while the setter
            // expects a constraint-provider class type.
            scoreDirectorFactoryConfig.setConstraintProviderClass((Class) Class.forName("org.bravotia.vehiclerouting.plugin.planner.VehicleRoutingConstraintProvider", true, Thread.currentThread().getContextClassLoader()));
            solverConfig.setScoreDirectorFactoryConfig(scoreDirectorFactoryConfig);
            // Capacity 2 fits the two entity classes added next, Standstill first and then
            // PlanningVisit.
            java.util.List entityClassList = new ArrayList(2);
            Class standstillClass = Class.forName("org.bravotia.vehiclerouting.plugin.planner.domain.Standstill", true, Thread.currentThread().getContextClassLoader());
            entityClassList.add(standstillClass);
            Class planningVisitClass = Class.forName("org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit", true, Thread.currentThread().getContextClassLoader());
            entityClassList.add(planningVisitClass);
            solverConfig.setEntityClassList(entityClassList);
            // Phases run in list order: the construction heuristic builds a first full solution,
            // and local search then improves it.
            java.util.List phaseConfigList = new ArrayList(2);
            org.optaplanner.core.config.constructionheuristic.ConstructionHeuristicPhaseConfig constructionHeuristicPhaseConfig = new org.optaplanner.core.config.constructionheuristic.ConstructionHeuristicPhaseConfig();
            constructionHeuristicPhaseConfig.setConstructionHeuristicType(org.optaplanner.core.config.constructionheuristic.ConstructionHeuristicType.valueOf("FIRST_FIT_DECREASING"));
            phaseConfigList.add(constructionHeuristicPhaseConfig);
            org.optaplanner.core.config.localsearch.LocalSearchPhaseConfig localSearchPhaseConfig = new org.optaplanner.core.config.localsearch.LocalSearchPhaseConfig();
            org.optaplanner.core.config.heuristic.selector.move.composite.UnionMoveSelectorConfig unionMoveSelectorConfig = new org.optaplanner.core.config.heuristic.selector.move.composite.UnionMoveSelectorConfig();
            // Four selectors go into this list; the union selector draws moves from all of them.
            java.util.List moveSelectorConfigList = new ArrayList(4);
            org.optaplanner.core.config.heuristic.selector.move.generic.ChangeMoveSelectorConfig changeMoveSelectorConfig = new org.optaplanner.core.config.heuristic.selector.move.generic.ChangeMoveSelectorConfig();
            moveSelectorConfigList.add(changeMoveSelectorConfig);
            org.optaplanner.core.config.heuristic.selector.move.generic.SwapMoveSelectorConfig swapMoveSelectorConfig = new org.optaplanner.core.config.heuristic.selector.move.generic.SwapMoveSelectorConfig();
            moveSelectorConfigList.add(swapMoveSelectorConfig);
            org.optaplanner.core.config.heuristic.selector.move.generic.chained.SubChainChangeMoveSelectorConfig subChainChangeMoveSelectorConfig = new org.optaplanner.core.config.heuristic.selector.move.generic.chained.SubChainChangeMoveSelectorConfig();
            // Sub-chain moves also try placing the sub-chain in reversed order, here and for the
            // swap selector below.
            subChainChangeMoveSelectorConfig.setSelectReversingMoveToo(true);
            moveSelectorConfigList.add(subChainChangeMoveSelectorConfig);
            org.optaplanner.core.config.heuristic.selector.move.generic.chained.SubChainSwapMoveSelectorConfig subChainSwapMoveSelectorConfig = new org.optaplanner.core.config.heuristic.selector.move.generic.chained.SubChainSwapMoveSelectorConfig();
            subChainSwapMoveSelectorConfig.setSelectReversingMoveToo(true);
            moveSelectorConfigList.add(subChainSwapMoveSelectorConfig);
            unionMoveSelectorConfig.setMoveSelectorConfigList(moveSelectorConfigList);
            unionMoveSelectorConfig.setMoveSelectorList(moveSelectorConfigList);
            localSearchPhaseConfig.setMoveSelectorConfig(unionMoveSelectorConfig);
            org.optaplanner.core.config.localsearch.decider.forager.LocalSearchForagerConfig foragerConfig = new org.optaplanner.core.config.localsearch.decider.forager.LocalSearchForagerConfig();
            // With a limit of 1, each local-search step takes the first accepted move instead of
            // comparing several.
            foragerConfig.setAcceptedCountLimit(1);
            localSearchPhaseConfig.setForagerConfig(foragerConfig);
            org.optaplanner.core.config.localsearch.decider.acceptor.LocalSearchAcceptorConfig acceptorConfig = new org.optaplanner.core.config.localsearch.decider.acceptor.LocalSearchAcceptorConfig();
            // Late acceptance compares a candidate's score with the score from 200 steps earlier,
            // so worse moves can be accepted while they beat that older score.
            acceptorConfig.setLateAcceptanceSize(200);
            localSearchPhaseConfig.setAcceptorConfig(acceptorConfig);
            phaseConfigList.add(localSearchPhaseConfig);
            solverConfig.setPhaseConfigList(phaseConfigList);
            // Keys are the fully qualified accessor class names; values are the RuntimeValue
            // wrappers stored above, not the bare accessors.
            java.util.HashMap memberAccessorMap = new HashMap();
            // Reads back the value put under this key earlier in this method, so every put must
            // come before the matching get.
            Object visitListValue = context.getValue("proxykey68");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList", visitListValue);
            Object previousStandstillValue = context.getValue("proxykey69");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill", previousStandstillValue);
            Object visitIdValue = context.getValue("proxykey70");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$id", visitIdValue);
            Object vehicleListValue = context.getValue("proxykey71");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList", vehicleListValue);
            Object scoreValue = context.getValue("proxykey72");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score", scoreValue);
            Object vehicleIdValue = context.getValue("proxykey73");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVehicle$OptaPlanner$MemberAccessor$Field$id", vehicleIdValue);
            Object nextVisitValue = context.getValue("proxykey74");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.Standstill$OptaPlanner$MemberAccessor$Method$nextVisit", nextVisitValue);
            Object vehicleValue = context.getValue("proxykey75");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle", vehicleValue);
            Object depotListValue = context.getValue("proxykey76");
            memberAccessorMap.put("org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList", depotListValue);
            // The cloner gets its own map, keyed by the cloner's fully qualified class name.
            java.util.HashMap solutionCloner = new HashMap();
            Object clonerValue = context.getValue("proxykey77");
            solutionCloner.put("org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution$OptaPlanner$SolutionCloner", clonerValue);
            // The supplier stored here is what the static synthetic-bean task registers as the
            // SolverConfig bean.
            context.putValue("proxykey79", recorder.solverConfigSupplier(solverConfig, memberAccessorMap, solutionCloner));
            // A SolverManagerConfig with no settings changed, later registered as its own bean.
            context.putValue("proxykey80", recorder.solverManagerConfig(new SolverManagerConfig()));
        } catch (Throwable throwable) {
            // rethrow never returns; its RuntimeException return type only lets this line use
            // throw so the method compiles.
            throw rethrow(throwable);
        }
    }

    /**
     * Returns a new empty array on each call; deploy_0 never reads it.
     */
    public Object[] $quarkus$createArray() {
        Object[] args = {};
        return args;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged, checked
        // or not, and callers need no throws clause.
        throw (T) x;
    }
}
