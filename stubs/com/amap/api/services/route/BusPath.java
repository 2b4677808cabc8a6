// Stand-in for the map vendor's search SDK (outside code, not served here): one bus path, step by step.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class BusPath {
    private final List<BusStep> steps = new ArrayList<>();

    public List<BusStep> getSteps() {
        return steps;
    }
}
