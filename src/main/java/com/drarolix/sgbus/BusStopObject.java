/*
 * Copies the road, description, code and coordinates out of a BusStop when it is built. The
 * distance starts empty and is filled in later by whoever measures it.
 */
package com.drarolix.sgbus;

/**
 * A copy of a {@link BusStop} that lives outside Realm, with its distance from the user.
 */
public class BusStopObject {

    private String busStopCode;
    private String roadName;
    private String description;
    private Double latitude;
    private Double longitude;
    /**
     * Stays null until setDistance is called, because the constructor does not set it.
     */
    private Double distance;

    /**
     * Reads each value from the BusStop once, so later changes to that BusStop do not show up
     * here.
     */
    public BusStopObject(BusStop busStop) {
        busStopCode = busStop.getBusStopCode();
        roadName = busStop.getRoadName();
        description = busStop.getDescription();
        latitude = busStop.getLatitude();
        longitude = busStop.getLongitude();
    }

    public String getBusStopCode() {
        return busStopCode;
    }

    public String getRoadName() {
        return roadName;
    }

    public String getDescription() {
        return description;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getDistance() {
        return distance;
    }

    /**
     * Takes a primitive double, so once it has been set, getDistance can no longer return null.
     */
    public void setDistance(double distance) {
        this.distance = distance;
    }
}
