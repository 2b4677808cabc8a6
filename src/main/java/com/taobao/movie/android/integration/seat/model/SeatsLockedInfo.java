/*
 * Serializable lock summary: current and allowed locking seat counts plus the locked seat records.
 */
package com.taobao.movie.android.integration.seat.model;

import com.taobao.movie.android.integration.order.model.SeatLockedMo;

import java.io.Serializable;
import java.util.List;

public class SeatsLockedInfo implements Serializable {
    public int currentLockingSeatSize;
    public int allowedLockingSeatSize;
    public List<SeatLockedMo> seatsLocked;

}
