/*
 * Serializable holder pairing a PaymentSolutionCacVO with a bankActivityId string. The constructor
 * stores both as given, and the public fields can be reassigned later.
 */
package com.taobao.movie.android.common.coupon;

import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;

import java.io.Serializable;

public class RefreshFragmentEvent implements Serializable {
    public PaymentSolutionCacVO paymentSolutionCacVO;
    public String bankActivityId;

    public RefreshFragmentEvent(PaymentSolutionCacVO paymentSolutionCacVO, String bankActivityId) {
        this.paymentSolutionCacVO = paymentSolutionCacVO;
        this.bankActivityId = bankActivityId;
    }
}
