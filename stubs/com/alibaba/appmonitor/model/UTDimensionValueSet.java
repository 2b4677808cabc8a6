// Stand-in for internals of the app-monitoring SDK (no package registry serves it): events are accepted and dropped; pools simply make new objects.
package com.alibaba.appmonitor.model;

import com.alibaba.mtl.appmonitor.model.DimensionValueSet;

public class UTDimensionValueSet extends DimensionValueSet {
    private Integer eventId;

    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }
}
