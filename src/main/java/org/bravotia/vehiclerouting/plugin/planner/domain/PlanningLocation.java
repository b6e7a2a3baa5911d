package org.bravotia.vehiclerouting.plugin.planner.domain;

import java.util.HashMap;
import java.util.Map;

public class PlanningLocation {

    private final long id;
    /**
     * Keys are matched by identity, since equals is not overridden, so the same instance must be
     * used for each target.
     */
    private final Map<PlanningLocation, Long> distanceMap = new HashMap<>();

    public PlanningLocation(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    /**
     * Stores only this-to-location; set the reverse separately. A repeated call replaces the
     * earlier distance.
     */
    public void setDistanceTo(PlanningLocation location, long distance) {
        distanceMap.put(location, distance);
    }

    /**
     * The distance driven from this location to the given one; a location is at distance 0 from
     * itself.
     */
    public long getDistanceTo(PlanningLocation location) {
        // Every location other than this one must have had a distance set first.
        return location == this ? 0L : distanceMap.get(location);
    }
}
