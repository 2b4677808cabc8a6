/*
 * Serializable reference to a schedule with an id, a type and an optional area flag.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class OrderingSchedule implements Serializable {
    public Long id;
    public Integer scheduleType;
    public Boolean hasArea;

    /**
     * A null hasArea counts as false, which also avoids the NullPointerException that unboxing
     * null would throw.
     */
    public boolean isAreaSchedule() {
        return hasArea != null && hasArea;
    }
}
