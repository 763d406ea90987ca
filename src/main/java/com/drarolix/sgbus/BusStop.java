/*
 * Realm-stored bus stop record holding the stop code, road name, description, coordinates, a list
 * index and two separate favourite flags, each exposed through plain accessors.
 */
package com.drarolix.sgbus;

import io.realm.RealmObject;
import io.realm.annotations.Required;

public class BusStop extends RealmObject {
    private String busStopCode;
    private String roadName;
    private String description;

    /**
     * Realm treats these boxed coordinates as non-nullable, so both must be set before the object
     * is stored.
     */
    @Required
    private Double latitude;
    @Required
    private Double longitude;

    /**
     * isFavorite and isFavourite are independent fields with their own accessors; setting one
     * never changes the other.
     */
    private boolean isFavorite;
    private boolean isFavourite;
    private int index;
    
    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getBusStopCode() {
        return busStopCode;
    }

    public void setBusStopCode(String busStopCode) {
        this.busStopCode = busStopCode;
    }

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
