package org.bravotia.vehiclerouting.plugin.planner.domain;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.optaplanner.core.api.domain.solution.cloner.SolutionCloner;

/**
 * Planning clone of a solution: the vehicles and visits are new objects, and every chain link
 * between them points at the clones; depots, locations, plain values and the score are shared.
 */
public class VehicleRoutingSolution$OptaPlanner$SolutionCloner implements SolutionCloner<VehicleRoutingSolution> {

    @Override
    public VehicleRoutingSolution cloneSolution(VehicleRoutingSolution original) {
        // Keyed by identity, so each original maps to exactly its own clone whatever equals does.
        Map<Standstill, Standstill> clones = new IdentityHashMap<>();
        List<PlanningVehicle> vehicleList = new ArrayList<>(original.vehicleList.size());
        for (PlanningVehicle vehicle : original.vehicleList) {
            PlanningVehicle clone = new PlanningVehicle(vehicle.id, vehicle.capacity, vehicle.depot);
            clones.put(vehicle, clone);
            vehicleList.add(clone);
        }
        List<PlanningVisit> visitList = new ArrayList<>(original.visitList.size());
        for (PlanningVisit visit : original.visitList) {
            PlanningVisit clone = new PlanningVisit(visit.id, visit.location, visit.demand);
            clones.put(visit, clone);
            visitList.add(clone);
        }
        // Links are rewired only once every clone exists, since a chain can point either way.
        for (Map.Entry<Standstill, Standstill> entry : clones.entrySet()) {
            // A null link, as at a chain's end, maps to null. So does a link to an object outside
            // both lists.
            entry.getValue().nextVisit = (PlanningVisit) clones.get(entry.getKey().nextVisit);
            if (entry.getKey() instanceof PlanningVisit) {
                PlanningVisit visit = (PlanningVisit) entry.getKey();
                PlanningVisit clone = (PlanningVisit) entry.getValue();
                clone.previousStandstill = clones.get(visit.previousStandstill);
                clone.vehicle = (PlanningVehicle) clones.get(visit.vehicle);
            }
        }
        // The depot list itself is shared, not copied. The score is assigned as is.
        VehicleRoutingSolution clone = new VehicleRoutingSolution(original.depotList, vehicleList, visitList);
        clone.score = original.score;
        return clone;
    }
}
