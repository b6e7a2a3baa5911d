package org.bravotia.vehiclerouting.plugin.planner.domain;

import org.optaplanner.core.api.domain.entity.PlanningEntity;
import org.optaplanner.core.api.domain.variable.InverseRelationShadowVariable;

/**
 * A place on a vehicle's chain: the vehicle itself, which anchors the chain, or one of its visits.
 */
@PlanningEntity
public abstract class Standstill {

    /**
     * Package-private so that the solution cloner can rewire it directly.
     */
    PlanningVisit nextVisit;

    public abstract PlanningLocation getLocation();

    /**
     * Kept by the solver as the inverse of previousStandstill; it is null at a chain's end, and
     * the depot-return constraint relies on that.
     */
    @InverseRelationShadowVariable(sourceVariableName = "previousStandstill")
    public PlanningVisit getNextVisit() {
        return nextVisit;
    }

    public void setNextVisit(PlanningVisit nextVisit) {
        this.nextVisit = nextVisit;
    }
}
