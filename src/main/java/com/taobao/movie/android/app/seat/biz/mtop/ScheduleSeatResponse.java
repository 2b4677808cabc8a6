/*
 * Serializable envelope for the seat page result; returnCode stays -1 unless a received value
 * overwrites it.
 */
package com.taobao.movie.android.app.seat.biz.mtop;

import com.taobao.movie.android.integration.seat.model.SeatPageMo;

import java.io.Serializable;

public class ScheduleSeatResponse implements Serializable {
    public int returnCode = -1;
    public SeatPageMo returnValue;
    public String returnMessage;
}
