/*
 * Direct access to the solution's vehicleList field, whose facts also supply the vehicleRange
 * values. The setter's cast to List<PlanningVehicle> is unchecked, so the elements are not checked
 * when the list is set.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

public class VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList extends DomainMemberAccessor {

    public VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList() {
        super(VehicleRoutingSolution.class, "vehicleList");
    }

    @Override
    public Object executeGetter(Object bean) {
        return ((VehicleRoutingSolution) bean).vehicleList;
    }

    @Override
    public void executeSetter(Object bean, Object value) {
        ((VehicleRoutingSolution) bean).vehicleList = (java.util.List<PlanningVehicle>) value;
    }
}
