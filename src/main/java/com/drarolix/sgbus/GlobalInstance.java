package com.drarolix.sgbus;

public class GlobalInstance {
    private static GlobalInstance instance;
    BUS_MODE bus_mode ;
    BusStopObject globalBusStop;
    public static GlobalInstance initInstance(){
        if(null == instance) {
            instance = new GlobalInstance();
        }
        return instance;
    }

    public BUS_MODE getBus_mode() {
        return bus_mode;
    }

    public void setBus_mode(BUS_MODE bus_mode) {
        this.bus_mode = bus_mode;
    }

    public BusStopObject getGlobalBusStop() {
        return globalBusStop;
    }

    public void setGlobalBusStop(BusStopObject globalBusStop) {
        this.globalBusStop = globalBusStop;
    }

    public enum BUS_MODE{
        HOME,
        BUS_SERVICE,
        BUS_STOP,
        ROAD_NAME
    }
}
