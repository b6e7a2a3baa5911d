/*
 * Direct access to the solution's score field, through which the solver stores the score it
 * calculates. The setter casts to HardSoftLongScore, so null passes and another score type throws
 * ClassCastException.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

public class VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score extends DomainMemberAccessor {

    public VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score() {
        super(VehicleRoutingSolution.class, "score");
    }

    @Override
    public Object executeGetter(Object bean) {
        return ((VehicleRoutingSolution) bean).score;
    }

    @Override
    public void executeSetter(Object bean, Object value) {
        ((VehicleRoutingSolution) bean).score = (org.optaplanner.core.api.score.buildin.hardsoftlong.HardSoftLongScore) value;
    }
}
