/*
 * Groups card ids, prices, coupon, partner code, phone and order type for a card order as public
 * fields. Boxed numbers stay null when unset.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class McardOrderingParam implements Serializable {
    public String cardActivityId;
    public Integer cardCinemaPrice;
    public String cardCoupon;
    public Long cardId;
    public Integer cardOrderType;
    public Integer cardPrice;
    public Long extCardId;
    public String extMcardId;
    public String partnerCode;
    public String subCardType;
    public String userPhone;
}
