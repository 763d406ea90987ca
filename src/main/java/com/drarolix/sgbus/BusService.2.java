package com.drarolix.sgbus;

import io.realm.RealmObject;

public class BusService extends RealmObject {

    private String serviceNo;
    private String operator;
    private String direction;
    private String category;
    private String originCode;
    private String destinationCode;
    private String amPeakFreq;
    private String amOffPeakFreq;
    private String pmPeakFreq;
    private String pmOffPeakFreq;
    private String loopDesc;
    private int index;

    public String getServiceNo() {
        return serviceNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getOriginCode() {
        return originCode;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public String getAmPeakFreq() {
        return amPeakFreq;
    }

    public void setAmPeakFreq(String amPeakFreq) {
        this.amPeakFreq = amPeakFreq;
    }

    public String getAmOffPeakFreq() {
        return amOffPeakFreq;
    }

    public void setAmOffPeakFreq(String amOffPeakFreq) {
        this.amOffPeakFreq = amOffPeakFreq;
    }

    public String getPmPeakFreq() {
        return pmPeakFreq;
    }

    public void setPmPeakFreq(String pmPeakFreq) {
        this.pmPeakFreq = pmPeakFreq;
    }

    public String getPmOffPeakFreq() {
        return pmOffPeakFreq;
    }

    public void setPmOffPeakFreq(String pmOffPeakFreq) {
        this.pmOffPeakFreq = pmOffPeakFreq;
    }

    public String getLoopDesc() {
        return loopDesc;
    }

    public void setLoopDesc(String loopDesc) {
        this.loopDesc = loopDesc;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
