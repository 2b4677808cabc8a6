/*
 * Serializable data carrier with allowed and current counts for locked seats and paying orders,
 * plus lists of the locked seats and unpaid orders.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;
import java.util.List;

public class OrderingSeatsCheckResponseMo implements Serializable {
    public int allowedLockingSeatSize;
    public int allowedPayingOrderSize;
    public int currentLockingSeatSize;
    public int currentPayingOrderSize;
    public List<SeatLockedMo> seatsLocked;
    public List<UnpayOrderMo> unPayOrders;
}
