/*
 * Holds the state of one ordering and payment flow: the cac response, the first request's
 * parameters, the ordering result and a new seat order request. It also defines integer constants
 * for card errors, states and flags. Only cacPaymentRequestMo is created up front; the other three
 * references stay null until assigned.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class OrderingPaymentState implements Serializable {

    /**
     * Error codes are kept as their literal numbers. MCARD_ERROR_NORMAL (0) is the no-error value.
     */
    public static final int MCARD_ERROR_138001 = 138001;
    public static final int MCARD_ERROR_138002 = 138002;
    public static final int MCARD_ERROR_138003 = 138003;
    public static final int MCARD_ERROR_138004 = 138004;
    public static final int MCARD_ERROR_NORMAL = 0;

    /**
     * States run from 0 to 5 in sequence and are used as plain values, not bits.
     */
    public static final int STATE_NULL = 0;
    public static final int STATE_AVAILABLE = 1;
    public static final int STATE_OPENING = 2;
    public static final int STATE_RECHARGING = 3;
    public static final int STATE_OPEN_UNKONWN = 4;
    public static final int STATE_RECHARGE_UNKONWN = 5;
    /**
     * The values 1, 2 and 4 are distinct single bits, so they can be combined with | and tested
     * with &.
     */
    public static final int DEFAULT_FLAG_DEFAULT = 1;
    public static final int DEFAULT_FLAG_NOT_USED = 1<<1;
    public static final int DEFAULT_FLAG_USED = 1<<2;
    /**
     * Shift binds tighter than |, so 1<<1|1 is 3, 1<<2|1 is 5, 1<<2|1<<1 is 6 and 1<<2|1<<1|1 is
     * 7. Values 3, 5, 6 and 7 overlap the bits of 1, 2 and 4, so these constants must be compared
     * with ==, not &.
     */
    public static final int MCARD_WEIKAIKA = 1;
    public static final int MCARD_YONGKA = 1<<1;

    public static final int MCARD_XUKA = 1<<1|1;
    public static final int MCARD_QITA = 1<<2;

    public static final int MCARD_KAIKAZHONG = 1<<2|1;
    public static final int MCARD_XUFEIZHONG = 1<<2|1<<1;
    public static final int MCARD_UNKOWN = -1;
    public static final int MCARD_CHARGECARDUSER = 1<<3;
    public static final int MCARD_YONGKA_BUSHIYONG = 1<<2|1<<1|1;

    public PaymentSolutionCacVO paymentSolutionCacVO; /*cac返回后需要的参数以及网络处理后返回的数据*/

    /**
     * Created eagerly, so callers can set fields on it without a null check.
     */
    public CacPaymentRequestMo cacPaymentRequestMo = new CacPaymentRequestMo(); /*第一次请求需要的参数*/

    public OrderingResultAndPayment orderingResultAndPayment; /*下单返回的主体数据*/

    public CreateSeatOrderRequestMo newOrderRequest;
}
