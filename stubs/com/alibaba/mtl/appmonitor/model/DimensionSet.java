/*
 * Stand-in for the app-monitoring SDK (com.alibaba.mtl.appmonitor), which no registry serves: the
 * points that the app registers and the values it commits are kept in memory; nothing is sent.
 */
package com.alibaba.mtl.appmonitor.model;

import java.util.ArrayList;
import java.util.List;

public class DimensionSet {
    private final List<Dimension> dimensions = new ArrayList<>();

    public static DimensionSet create() {
        return new DimensionSet();
    }

    public static DimensionSet create(java.util.Collection<String> names) {
        DimensionSet set = new DimensionSet();
        for (String name : names) {
            set.addDimension(name);
        }
        return set;
    }

    public static DimensionSet create(String[] names) {
        return create(java.util.Arrays.asList(names));
    }

    public DimensionSet addDimension(Dimension dimension) {
        dimensions.add(dimension);
        return this;
    }

    public DimensionSet addDimension(String name) {
        return addDimension(new Dimension(name));
    }

    public DimensionSet addDimension(String name, String constantValue) {
        return addDimension(new Dimension(name, constantValue));
    }

    public List<Dimension> getDimensions() {
        return dimensions;
    }
}
