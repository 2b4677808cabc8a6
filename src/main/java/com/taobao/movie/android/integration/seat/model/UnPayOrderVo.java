/*
 * Serializable holder pairing an order id string with an activity flag string.
 */
package com.taobao.movie.android.integration.seat.model;

import java.io.Serializable;

public class UnPayOrderVo implements Serializable {
    public String tbOrderId;

    public String activityFlag;
}
