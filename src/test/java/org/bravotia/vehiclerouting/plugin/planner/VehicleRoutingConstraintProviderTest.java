/*
 * Verifies each constraint of VehicleRoutingConstraintProvider on its own with ConstraintVerifier,
 * using one vehicle of capacity 10 and three locations on a line. route links the visits behind
 * that vehicle as the solver would, so the constraints see filled chain fields just as they do
 * while solving.
 */
package org.bravotia.vehiclerouting.plugin.planner;

import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningDepot;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningLocation;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVehicle;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit;
import org.bravotia.vehiclerouting.plugin.planner.domain.Standstill;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution;
import org.junit.jupiter.api.Test;
import org.optaplanner.test.api.score.stream.ConstraintVerifier;

class VehicleRoutingConstraintProviderTest {

    final ConstraintVerifier<VehicleRoutingConstraintProvider, VehicleRoutingSolution> verifier = ConstraintVerifier
            .build(new VehicleRoutingConstraintProvider(), VehicleRoutingSolution.class, Standstill.class, PlanningVisit.class);

    // The depot, then a and b on a line at distances 3 and 7 from it.
    final PlanningLocation depotLocation = new PlanningLocation(0);
    final PlanningLocation a = new PlanningLocation(1);
    final PlanningLocation b = new PlanningLocation(2);
    final PlanningVehicle vehicle = new PlanningVehicle(1, 10, new PlanningDepot(depotLocation));

    VehicleRoutingConstraintProviderTest() {
        // Each call sets one direction only, so every pair is set both ways; a to b is 4, the gap
        // between 3 and 7.
        depotLocation.setDistanceTo(a, 3);
        a.setDistanceTo(depotLocation, 3);
        depotLocation.setDistanceTo(b, 7);
        b.setDistanceTo(depotLocation, 7);
        a.setDistanceTo(b, 4);
        b.setDistanceTo(a, 4);
    }

    // Chains the visits behind the vehicle in the given order, as the solver would.
    PlanningVisit[] route(PlanningVisit... visits) {
        // The chain starts at the vehicle; each visit gets its previous standstill and its vehicle
        // and becomes the next visit of the one before, and the last visit's next stays null.
        Standstill previous = vehicle;
        for (PlanningVisit visit : visits) {
            visit.setPreviousStandstill(previous);
            visit.setVehicle(vehicle);
            previous.setNextVisit(visit);
            previous = visit;
        }
        return visits;
    }

    @Test
    void vehicleCapacity() {
        // Demands 6 + 7 = 13 on capacity 10 are penalized by the excess of 3.
        verifier.verifyThat(VehicleRoutingConstraintProvider::vehicleCapacity)
                .given((Object[]) route(new PlanningVisit(1, a, 6), new PlanningVisit(2, b, 7)))
                .penalizesBy(3);
        // Demands 6 + 4 = 10 exactly fill the capacity, so there is no penalty.
        verifier.verifyThat(VehicleRoutingConstraintProvider::vehicleCapacity)
                .given((Object[]) route(new PlanningVisit(1, a, 6), new PlanningVisit(2, b, 4)))
                .penalizesBy(0);
    }

    @Test
    void distanceDriven() {
        PlanningVisit[] visits = route(new PlanningVisit(1, a, 1), new PlanningVisit(2, b, 1));
        // Depot to a is 3 and a to b is 4, so the chain's legs cost 7; the trip from b, the last
        // visit, back to the depot is a separate 7.
        verifier.verifyThat(VehicleRoutingConstraintProvider::distanceFromPreviousStandstill)
                .given((Object[]) visits)
                .penalizesBy(3 + 4);
        verifier.verifyThat(VehicleRoutingConstraintProvider::distanceFromLastVisitToDepot)
                .given((Object[]) visits)
                .penalizesBy(7);
        // A visit not yet on a chain drives nothing.
        verifier.verifyThat(VehicleRoutingConstraintProvider::distanceFromPreviousStandstill)
                .given(new PlanningVisit(3, a, 1))
                .penalizesBy(0);
    }
}
