/*
 * Direct access to the solution's depotList field. Generics are erased, so the setter's cast to
 * List<PlanningDepot> is unchecked and the elements are checked only when they are later read as
 * depots.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

public class VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList extends DomainMemberAccessor {

    public VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList() {
        super(VehicleRoutingSolution.class, "depotList");
    }

    @Override
    public Object executeGetter(Object bean) {
        return ((VehicleRoutingSolution) bean).depotList;
    }

    @Override
    public void executeSetter(Object bean, Object value) {
        ((VehicleRoutingSolution) bean).depotList = (java.util.List<PlanningDepot>) value;
    }
}
