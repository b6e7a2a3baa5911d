/*
 * Embedded composite id of DistanceEntity, holding the ids of the start and end locations. It is
 * Serializable and compares by value, as JPA requires of embeddable ids.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Embeddable;

@Embeddable
public class DistanceKey implements Serializable {

    private Long fromId;
    private Long toId;

    protected DistanceKey() {
    }

    public DistanceKey(Long fromId, Long toId) {
        this.fromId = fromId;
        this.toId = toId;
    }

    Long getFromId() {
        return fromId;
    }

    void setFromId(Long fromId) {
        this.fromId = fromId;
    }

    Long getToId() {
        return toId;
    }

    void setToId(Long toId) {
        this.toId = toId;
    }

    @Override
    public boolean equals(Object o) {
        // Direction matters: (1, 2) and (2, 1) are different keys. A null id equals a null id.
        return o instanceof DistanceKey && Objects.equals(fromId, ((DistanceKey) o).getFromId())
                && Objects.equals(toId, ((DistanceKey) o).getToId());
    }

    @Override
    public int hashCode() {
        return Objects.hash(fromId, toId);
    }
}
