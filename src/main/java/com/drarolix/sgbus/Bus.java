/*
 * Gson maps the JSON keys BusStopCode and Services onto these fields, so one Bus holds a stop code
 * and the services listed for it.
 */
package com.drarolix.sgbus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

class Bus {

    @SerializedName("BusStopCode")
    @Expose
    private String BusStopCode;
    @SerializedName("Services")
    @Expose
    private List<Service> Services;

    public String getBusStopCode() {
        return BusStopCode;
    }

    public List<Service> getServices() {
        return Services;
    }
}
