/*
 * Serializable field holder for seat-lock data, with no logic of its own.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class SeatLocked69Mo implements Serializable {
    public String seatInfo;
    public String seatIds;
    public int defaultLockSecond;
    public long timestamp;
    public long lockTime;
    public String seatFloor;
    /**
     * Boxed, so unlike the int fields it may be null.
     */
    public Integer seatCount;
}
