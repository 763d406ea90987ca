/*
 * Models one service entry of a bus arrival response for Gson, with each field bound by
 * SerializedName to the JSON key of the same spelling. updateFavouriteBus reads getServiceNo from
 * it when no explicit service number is passed.
 */
package com.drarolix.sgbus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class Service {

    @SerializedName("ServiceNo")
    @Expose
    private String ServiceNo;
    @SerializedName("Status")
    @Expose
    private String Status;
    @SerializedName("Operator")
    @Expose
    private String Operator;
    /**
     * The three upcoming-arrival slots use three separate types, so each key maps to its own
     * class.
     */
    @SerializedName("NextBus")
    @Expose
    private NextBus NextBus;
    @SerializedName("NextBus2")
    @Expose
    private NextBus2 NextBus2;
    @SerializedName("NextBus3")
    @Expose
    private NextBus3 NextBus3;

    public String getServiceNo() {
        return ServiceNo;
    }

    public void setServiceNo(String ServiceNo) {
        this.ServiceNo = ServiceNo;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getOperator() {
        return Operator;
    }

    public void setOperator(String Operator) {
        this.Operator = Operator;
    }

    public NextBus getNextBus() {
        return NextBus;
    }

    public void setNextBus(NextBus NextBus) {
        this.NextBus = NextBus;
    }

    public NextBus2 getNextBus2() {
        return NextBus2;
    }

    public void setNextBus2(NextBus2 NextBus2) {
        this.NextBus2 = NextBus2;
    }

    public NextBus3 getNextBus3() {
        return NextBus3;
    }

    public void setNextBus3(NextBus3 NextBus3) {
        this.NextBus3 = NextBus3;
    }
}
