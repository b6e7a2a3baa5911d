/*
 * Planning entity for one visit. The solver chooses previousStandstill, which is either a vehicle
 * or another visit, so visits form chains that each start at a vehicle. The solver keeps the
 * vehicle anchor and the inherited nextVisit link in step with that choice. Distances are derived
 * from these links when the plan is scored, and the difficulty comparator orders visits by demand
 * for construction.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import java.util.Comparator;

import org.optaplanner.core.api.domain.entity.PlanningEntity;
import org.optaplanner.core.api.domain.lookup.PlanningId;
import org.optaplanner.core.api.domain.variable.AnchorShadowVariable;
import org.optaplanner.core.api.domain.variable.PlanningVariable;
import org.optaplanner.core.api.domain.variable.PlanningVariableGraphType;

@PlanningEntity(difficultyComparatorClass = PlanningVisit.DifficultyComparator.class)
public class PlanningVisit extends Standstill {

    @PlanningId
    Long id;
    PlanningLocation location;
    int demand;

    /**
     * Values come from both ranges; choosing a vehicle here makes this the first visit of that
     * vehicle's chain.
     */
    @PlanningVariable(valueRangeProviderRefs = { "vehicleRange", "visitRange" }, graphType = PlanningVariableGraphType.CHAINED)
    Standstill previousStandstill;

    /**
     * Set by the solver to the vehicle at the head of this visit's chain.
     */
    @AnchorShadowVariable(sourceVariableName = "previousStandstill")
    PlanningVehicle vehicle;

    public PlanningVisit(long id, PlanningLocation location, int demand) {
        this.id = id;
        this.location = location;
        this.demand = demand;
    }

    public Long getId() {
        return id;
    }

    @Override
    public PlanningLocation getLocation() {
        return location;
    }

    public int getDemand() {
        return demand;
    }

    public Standstill getPreviousStandstill() {
        return previousStandstill;
    }

    public void setPreviousStandstill(Standstill previousStandstill) {
        this.previousStandstill = previousStandstill;
    }

    public PlanningVehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(PlanningVehicle vehicle) {
        this.vehicle = vehicle;
    }

    public long getDistanceFromPreviousStandstill() {
        // Measured from the predecessor's location to this one, so for a first visit it is the leg
        // from the depot.
        return previousStandstill.getLocation().getDistanceTo(location);
    }

    public long getDistanceToDepot() {
        return location.getDistanceTo(vehicle.getLocation());
    }

    /**
     * Orders visits from the easiest to the hardest to place: FIRST_FIT_DECREASING places the
     * largest demand first.
     */
    public static class DifficultyComparator implements Comparator<PlanningVisit> {

        /**
         * Equal demands are ordered by id: for two visits of demand 3 with ids 7 and 2, id 2 comes
         * first.
         */
        private static final Comparator<PlanningVisit> ORDER = Comparator.comparingInt(PlanningVisit::getDemand)
                .thenComparing(PlanningVisit::getId);

        @Override
        public int compare(PlanningVisit a, PlanningVisit b) {
            return ORDER.compare(a, b);
        }
    }
}
