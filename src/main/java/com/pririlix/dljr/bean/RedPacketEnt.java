/*
 * Read-only packet or ticket. It has a name and description, time, startTime and endTime as longs,
 * an int valueType, and value, minValue and maxValue as doubles. It can therefore hold both a
 * single value and a min–max pair, and this class does not choose between them.
 */
package com.pririlix.dljr.bean;

/** A red packet or loan ticket of /user/redEnvelopeList. */
public class RedPacketEnt {
    private String name;
    private long time;
    private long startTime;
    private long endTime;
    private int valueType;
    private double value;
    private double minValue;
    private double maxValue;
    private String description;

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getValueType() {
        return valueType;
    }

    public double getValue() {
        return value;
    }

    public double getMinValue() {
        return minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public String getDescription() {
        return description;
    }
}
