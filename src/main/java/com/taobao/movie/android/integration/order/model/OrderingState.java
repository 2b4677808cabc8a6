/*
 * Mutable serializable holder for an order in progress: selected presale codes, coupons and sales,
 * payment solution, order request and result, refund detail, schedule, locked seats, original
 * price and member-card use. Callers set the public fields directly.
 */
package com.taobao.movie.android.integration.order.model;

import com.taobao.movie.android.integration.order.info.PaymentSolutionInfo;
import com.taobao.movie.android.integration.product.model.RefundDetailMo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

import java.io.Serializable;
import java.util.BitSet;
import java.util.HashMap;

public class OrderingState implements Serializable {
    /**
     * mcard 优惠是否不可用 0 可用，138001 本地券失败 ，138002 本地兑换失败，138003 面额不足
     */
    public final static int MCARD_ERROR_NORMAL = 0;
    /**
     * Any nonzero value stored in mcardErrorCode marks the member-card discount as unavailable.
     */
    public final static int MCARD_ERROR_138001 = 138001;
    public final static int MCARD_ERROR_138002 = 138002;
    public final static int MCARD_ERROR_138003 = 138003;

    /**
     * 是否使用满多少送多少
     */
    public boolean hasActivity;

    public String coupon;

    public boolean isPresaleCodeGo;

    /**
     * 影院默认优惠码
     */
    public String presaleCode;
    /**
     * Selection is kept as one bit per index, so an unset bit means not selected.
     */
    public BitSet presaleCodeSelected;
    public BitSet couponSelected;
    public HashMap<Integer, Integer> saleSelected;

    public PaymentSolutionInfo paymentSolution;

    public OrderingResultAndPayment orderingResultAndPayment;
    public CreateSeatOrderRequestMo newOrderRequest;

    public RefundDetailMo refundDetail;

    public ScheduleMo scheduMo;// 需要显示出来的信息
    public SeatLockedMo seatLockedMo;
    public int oriPrice;

    public String showVersion;

    /**
     * 使用会员进行抵扣
     */
    public boolean useMcard;

    /**
     * 会员卡Code不可用
     */
    public int mcardErrorCode = MCARD_ERROR_NORMAL;

    /**
     * Creates the three selection collections empty so callers can set bits or put entries without
     * null checks; every other reference field stays null until assigned.
     */
    public OrderingState() {
        this.presaleCodeSelected = new BitSet();
        this.couponSelected = new BitSet();
        this.saleSelected = new HashMap<Integer, Integer>();
    }

}
