/*
 * Gson-mapped record for one bus-arrival entry. Each private field is tied by @SerializedName to
 * the JSON key of the same spelling and marked with @Expose. Gson fills the fields directly
 * through reflection, and the getters and setters give the rest of the app access to them.
 */
package com.drarolix.sgbus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class NextBus {
    public String getEstimatedArrival() {
        return EstimatedArrival;
    }

    public void setEstimatedArrival(String EstimatedArrival) {
        this.EstimatedArrival = EstimatedArrival;
    }

    /**
     * Coordinates are boxed Double, so a missing key leaves null and unboxing that into a double
     * throws.
     */
    public Double getLatitude() {
        return Latitude;
    }

    public void setLatitude(Double Latitude) {
        this.Latitude = Latitude;
    }

    public Double getLongitude() {
        return Longitude;
    }

    public void setLongitude(Double Longitude) {
        this.Longitude = Longitude;
    }

    public String getVisitNumber() {
        return VisitNumber;
    }

    public void setVisitNumber(String VisitNumber) {
        this.VisitNumber = VisitNumber;
    }

    public String getLoad() {
        return Load;
    }

    public void setLoad(String Load) {
        this.Load = Load;
    }

    public String getFeature() {
        return Feature;
    }

    public void setFeature(String Feature) {
        this.Feature = Feature;
    }

    @Expose
    @SerializedName("EstimatedArrival")
    private String EstimatedArrival;

    @Expose
    @SerializedName("Latitude")
    private Double Latitude;

    @Expose
    @SerializedName("Longitude")
    private Double Longitude;

    @Expose
    @SerializedName("VisitNumber")
    private String VisitNumber;

    @Expose
    @SerializedName("Load")
    private String Load;

    @Expose
    @SerializedName("Feature")
    private String Feature;

    @Expose
    @SerializedName("Type")
    private String Type;

    /**
     * OriginatingCode and DestinationCode are filled by Gson but have no accessors in this class,
     * so nothing outside can read them.
     */
    @Expose
    @SerializedName("OriginatingCode")
    private String OriginatingCode;

    @Expose
    @SerializedName("DestinationCode")
    private String DestinationCode;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

}
