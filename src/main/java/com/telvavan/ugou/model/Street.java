/*
 * Holds a street's name and numeric id, plus a toString override for debugging.
 */
package com.telvavan.ugou.model;

public class Street extends BaseModel {
    private String street;
    private long streetId;

    public String getStreet() {
        return street;
    }

    public long getStreetId() {
        return streetId;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * Takes an int, which is widened to the long field. The getter returns a long, but values set
     * through this method stay within the int range.
     */
    public void setStreetId(int streetId) {
        this.streetId = streetId;
    }

    @Override
    public String toString() {
        // For example, a street named Main with id 7 prints as Street{street='Main', streetId=7}.
        return "Street{" +
                "street='" + street + '\'' +
                ", streetId=" + streetId +
                '}';
    }
}
