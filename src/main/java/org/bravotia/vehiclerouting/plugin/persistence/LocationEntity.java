/*
 * JPA entity for one location, keyed by an assigned id, with a description and BigDecimal
 * coordinates that keep the stored decimal digits. Only the constructor or JPA sets its fields,
 * and its getters are package-private.
 */
package org.bravotia.vehiclerouting.plugin.persistence;

import java.math.BigDecimal;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class LocationEntity {

    @Id
    private long id;
    private BigDecimal latitude;
    private BigDecimal longitude;
    private String description;

    /**
     * No-argument constructor that JPA uses to create instances when it loads rows.
     */
    protected LocationEntity() {
    }

    public LocationEntity(long id, BigDecimal latitude, BigDecimal longitude, String description) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.description = description;
    }

    long getId() {
        return id;
    }

    BigDecimal getLatitude() {
        return latitude;
    }

    BigDecimal getLongitude() {
        return longitude;
    }

    String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "LocationEntity{id=" + id + ", latitude=" + latitude + ", longitude=" + longitude
                + ", description='" + description + "'}";
    }
}
