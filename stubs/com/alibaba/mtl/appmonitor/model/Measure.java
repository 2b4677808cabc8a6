/*
 * Stand-in for the app-monitoring SDK (com.alibaba.mtl.appmonitor), which no registry serves: the
 * points that the app registers and the values it commits are kept in memory; nothing is sent.
 */
package com.alibaba.mtl.appmonitor.model;

public class Measure {
    private final String name;
    private Double constantValue;
    private Double min;
    private Double max;

    public Measure(String name) {
        this.name = name;
    }

    public Measure(String name, Double constantValue) {
        this(name);
        this.constantValue = constantValue;
    }

    public Measure(String name, Double constantValue, Double min, Double max) {
        this(name, constantValue);
        setRange(min, max);
    }

    public void setRange(Double min, Double max) {
        this.min = min;
        this.max = max;
    }

    public String getName() {
        return name;
    }

    /** Whether a value falls in the range that was set (any value, with none). */
    public boolean valid(double value) {
        return (min == null || value >= min) && (max == null || value <= max);
    }
}
