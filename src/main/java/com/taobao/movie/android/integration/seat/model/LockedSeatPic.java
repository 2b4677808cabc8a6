package com.taobao.movie.android.integration.seat.model;

import java.io.Serializable;

/**
 * Carries the locked-seat picture strings: one for single seats and one for lover seats.
 */
public class LockedSeatPic implements Serializable {
    /**
     * singleSeatPic
     */
    public String singleSeatPic;
    /**
     * loveSeatPic
     */
    public String loveSeatPic;

}
