/*
 * Serializable holder for one seat's promotion price, a boxed Integer that may be null.
 */
package com.taobao.movie.android.integration.order.model.pay;

import java.io.Serializable;

public class SeatInfo implements Serializable {
    public Integer promotionPrice;
}
