/*
 * Serializable plain data holder with three public fields and no behavior.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class FlashCouponMo implements Serializable {
    public String avatar;
    public long expireTime;
    public String productId;
}
