/*
 * Realm-persisted record of one bus service's route data, with every field but the int index kept
 * as a string. Each public getter and setter only forwards to its realmGet$ or realmSet$
 * counterpart. A Realm-managed proxy subclass overrides those accessors to read and write the
 * database, while an unmanaged instance just uses the plain fields here. The constructor first
 * injects the Realm object context when the instance is such a proxy.
 */
package com.drarolix.sgbus;

import io.realm.BusServiceRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Implementing the proxy interface here supplies the base accessors that managed subclasses
 * override.
 */
public class BusService extends RealmObject implements BusServiceRealmProxyInterface {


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
    /**
     * Holds 0 on an unmanaged object until setIndex is called.
     */
    private int index;

    public BusService() {
        // Only proxy instances carry a Realm context. For a plain new BusService the check fails
        // and nothing is injected.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reading through realmGet$ rather than the field is what lets a managed object return its
     * stored value instead of this field's default.
     */
    public String getServiceNo() {
        return realmGet$serviceNo();
    }

    public void setServiceNo(String serviceNo) {
        realmSet$serviceNo(serviceNo);
    }

    public String getOperator() {
        return realmGet$operator();
    }

    public void setOperator(String operator) {
        realmSet$operator(operator);
    }

    public String getDirection() {
        return realmGet$direction();
    }

    public void setDirection(String direction) {
        realmSet$direction(direction);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public String getOriginCode() {
        return realmGet$originCode();
    }

    public void setOriginCode(String originCode) {
        realmSet$originCode(originCode);
    }

    public String getDestinationCode() {
        return realmGet$destinationCode();
    }

    public void setDestinationCode(String destinationCode) {
        realmSet$destinationCode(destinationCode);
    }

    public String getAmPeakFreq() {
        return realmGet$amPeakFreq();
    }

    public void setAmPeakFreq(String amPeakFreq) {
        realmSet$amPeakFreq(amPeakFreq);
    }

    public String getAmOffPeakFreq() {
        return realmGet$amOffPeakFreq();
    }

    public void setAmOffPeakFreq(String amOffPeakFreq) {
        realmSet$amOffPeakFreq(amOffPeakFreq);
    }

    public String getPmPeakFreq() {
        return realmGet$pmPeakFreq();
    }

    public void setPmPeakFreq(String pmPeakFreq) {
        realmSet$pmPeakFreq(pmPeakFreq);
    }

    public String getPmOffPeakFreq() {
        return realmGet$pmOffPeakFreq();
    }

    public void setPmOffPeakFreq(String pmOffPeakFreq) {
        realmSet$pmOffPeakFreq(pmOffPeakFreq);
    }

    public String getLoopDesc() {
        return realmGet$loopDesc();
    }

    public void setLoopDesc(String loopDesc) {
        realmSet$loopDesc(loopDesc);
    }

    public int getIndex() {
        return realmGet$index();
    }

    public void setIndex(int index) {
        realmSet$index(index);
    }

    /**
     * These base accessors touch only the Java fields, so they hold the data of unmanaged objects.
     */
    @Override
    public String realmGet$amOffPeakFreq() {
        return amOffPeakFreq;
    }

    @Override
    public String realmGet$amPeakFreq() {
        return amPeakFreq;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$destinationCode() {
        return destinationCode;
    }

    @Override
    public String realmGet$direction() {
        return direction;
    }

    @Override
    public int realmGet$index() {
        return index;
    }

    @Override
    public String realmGet$loopDesc() {
        return loopDesc;
    }

    @Override
    public String realmGet$operator() {
        return operator;
    }

    @Override
    public String realmGet$originCode() {
        return originCode;
    }

    @Override
    public String realmGet$pmOffPeakFreq() {
        return pmOffPeakFreq;
    }

    @Override
    public String realmGet$pmPeakFreq() {
        return pmPeakFreq;
    }

    @Override
    public String realmGet$serviceNo() {
        return serviceNo;
    }

    /**
     * Setters write the field with no checks, so a null string is stored as given.
     */
    @Override
    public void realmSet$amOffPeakFreq(String amOffPeakFreq) {
        this.amOffPeakFreq = amOffPeakFreq;
    }

    @Override
    public void realmSet$amPeakFreq(String amPeakFreq) {
        this.amPeakFreq = amPeakFreq;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$destinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    @Override
    public void realmSet$direction(String direction) {
        this.direction = direction;
    }

    @Override
    public void realmSet$index(int index) {
        this.index = index;
    }

    @Override
    public void realmSet$loopDesc(String loopDesc) {
        this.loopDesc = loopDesc;
    }

    @Override
    public void realmSet$operator(String operator) {
        this.operator = operator;
    }

    @Override
    public void realmSet$originCode(String originCode) {
        this.originCode = originCode;
    }

    @Override
    public void realmSet$pmOffPeakFreq(String pmOffPeakFreq) {
        this.pmOffPeakFreq = pmOffPeakFreq;
    }

    @Override
    public void realmSet$pmPeakFreq(String pmPeakFreq) {
        this.pmPeakFreq = pmPeakFreq;
    }

    @Override
    public void realmSet$serviceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }
}
