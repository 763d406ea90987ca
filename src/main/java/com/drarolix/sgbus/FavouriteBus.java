package com.drarolix.sgbus;

import io.realm.RealmObject;

public class FavouriteBus extends RealmObject {

    public String roadName;
    public String busStopCode;

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public void setBusStopCode(String busStopCode) {
        this.busStopCode = busStopCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String description;

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public String busNo;

    public String getRoadName() {
        return roadName;
    }

    public String getBusStopCode() {
        return busStopCode;
    }

    public String getDescription() {
        return description;
    }

    public String getBusNo() {
        return busNo;
    }
}
