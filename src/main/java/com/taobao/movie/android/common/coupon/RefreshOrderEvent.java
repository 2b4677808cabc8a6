/*
 * Serializable holder with one public int coupon field and no behavior.
 */
package com.taobao.movie.android.common.coupon;

import java.io.Serializable;

public class RefreshOrderEvent implements Serializable {
    public int coupon;
}
