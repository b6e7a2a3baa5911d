/*
 * Scores a routing plan with one hard and two soft constraints. The hard score sums each vehicle's
 * demand above its capacity. The soft score sums the distance driven, both into each visit from
 * its predecessor and from each chain's last visit back to its depot.
 */
package org.bravotia.vehiclerouting.plugin.planner;

import static org.optaplanner.core.api.score.stream.ConstraintCollectors.sum;

import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit;
import org.optaplanner.core.api.score.buildin.hardsoftlong.HardSoftLongScore;
import org.optaplanner.core.api.score.stream.Constraint;
import org.optaplanner.core.api.score.stream.ConstraintFactory;
import org.optaplanner.core.api.score.stream.ConstraintProvider;

public class VehicleRoutingConstraintProvider implements ConstraintProvider {

    @Override
    public Constraint[] defineConstraints(ConstraintFactory factory) {
        return new Constraint[] {
                vehicleCapacity(factory),
                distanceFromPreviousStandstill(factory),
                distanceFromLastVisitToDepot(factory)
        };
    }

    /**
     * Groups visits by vehicle and sums their demand. With capacity 10 and visits of demand 4, 5
     * and 3, the sum of 12 gives a hard penalty of 2, while a sum of exactly 10 fails the filter
     * and is not penalized.
     */
    Constraint vehicleCapacity(ConstraintFactory factory) {
        return factory.forEach(PlanningVisit.class)
                .groupBy(PlanningVisit::getVehicle, sum(PlanningVisit::getDemand))
                .filter((vehicle, demand) -> demand > vehicle.getCapacity())
                .penalizeLong("vehicle capacity", HardSoftLongScore.ONE_HARD,
                        (vehicle, demand) -> demand - vehicle.getCapacity());
    }

    Constraint distanceFromPreviousStandstill(ConstraintFactory factory) {
        return factory.forEach(PlanningVisit.class)
                .penalizeLong("distance from previous standstill", HardSoftLongScore.ONE_SOFT,
                        PlanningVisit::getDistanceFromPreviousStandstill);
    }

    /**
     * Only a chain's last visit has no next visit, so each used vehicle adds one return leg. For
     * depot, A, B: depot to A and A to B are penalized by the previous constraint, and B to depot
     * here.
     */
    Constraint distanceFromLastVisitToDepot(ConstraintFactory factory) {
        return factory.forEach(PlanningVisit.class)
                .filter(visit -> visit.getNextVisit() == null)
                .penalizeLong("distance from last visit to depot", HardSoftLongScore.ONE_SOFT,
                        PlanningVisit::getDistanceToDepot);
    }
}
