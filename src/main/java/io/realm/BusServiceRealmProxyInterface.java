/*
 * Declares paired realmGet$ and realmSet$ accessors for twelve bus-service fields. These cover the
 * service number, operator, direction, category, origin and destination codes, four peak and
 * off-peak frequencies and a loop description.
 */
package io.realm;

public interface BusServiceRealmProxyInterface {
    /**
     * The index is the only int field; the other eleven are strings.
     */
    public int realmGet$index();
    public void realmSet$index(int value);
    public String realmGet$serviceNo();
    public void realmSet$serviceNo(String value);
    public String realmGet$operator();
    public void realmSet$operator(String value);
    public String realmGet$direction();
    public void realmSet$direction(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$originCode();
    public void realmSet$originCode(String value);
    public String realmGet$destinationCode();
    public void realmSet$destinationCode(String value);
    public String realmGet$amPeakFreq();
    public void realmSet$amPeakFreq(String value);
    public String realmGet$amOffPeakFreq();
    public void realmSet$amOffPeakFreq(String value);
    public String realmGet$pmPeakFreq();
    public void realmSet$pmPeakFreq(String value);
    public String realmGet$pmOffPeakFreq();
    public void realmSet$pmOffPeakFreq(String value);
    public String realmGet$loopDesc();
    public void realmSet$loopDesc(String value);
}
