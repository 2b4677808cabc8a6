/*
 * Stand-in for the app-monitoring SDK (com.alibaba.mtl.appmonitor), which no registry serves: the
 * points that the app registers and the values it commits are kept in memory; nothing is sent.
 */
package com.alibaba.mtl.appmonitor.model;

public class Dimension {
    private final String name;
    private final String constantValue;

    public Dimension(String name) {
        this(name, null);
    }

    public Dimension(String name, String constantValue) {
        this.name = name;
        this.constantValue = constantValue;
    }

    public String getName() {
        return name;
    }

    public String getConstantValue() {
        return constantValue;
    }
}
