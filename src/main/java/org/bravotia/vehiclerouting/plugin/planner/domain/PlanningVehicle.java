/*
 * Vehicle fact whose fields are package-private, so that the accessor classes and the solution
 * cloner in this package can read them directly.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import org.optaplanner.core.api.domain.lookup.PlanningId;

/**
 * Anchors a chain of visits; its route starts and ends at its depot.
 */
public class PlanningVehicle extends Standstill {

    @PlanningId
    Long id;
    int capacity;
    PlanningDepot depot;

    public PlanningVehicle(long id, int capacity, PlanningDepot depot) {
        this.id = id;
        this.capacity = capacity;
        this.depot = depot;
    }

    public Long getId() {
        return id;
    }

    public int getCapacity() {
        return capacity;
    }

    public PlanningDepot getDepot() {
        return depot;
    }

    @Override
    public PlanningLocation getLocation() {
        return depot.getLocation();
    }
}
