/*
 * JPA entity that stores one driven distance per ordered pair of location ids, keyed by an
 * embedded DistanceKey.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.util.Objects;

import javax.persistence.EmbeddedId;
import javax.persistence.Entity;

/**
 * The distance driven from one location to another.
 */
@Entity
public class DistanceEntity {

    @EmbeddedId
    private DistanceKey key;
    private Long distance;

    protected DistanceEntity() {
    }

    public DistanceEntity(DistanceKey key, Long distance) {
        this.key = key;
        this.distance = distance;
    }

    DistanceKey getKey() {
        return key;
    }

    Long getDistance() {
        return distance;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash use only the key, so two instances for the same pair are equal
        // whatever their distances.
        return o instanceof DistanceEntity && Objects.equals(key, ((DistanceEntity) o).getKey());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }
}
