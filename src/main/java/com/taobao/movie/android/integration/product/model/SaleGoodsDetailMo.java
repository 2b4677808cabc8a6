/*
 * Serializable holder for the detail of a goods order. It groups status texts, payment timing and
 * nested notice, pay-detail, cinema, user, refund and per-order item objects, all in public fields
 * with no logic.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;
import java.util.List;

public class SaleGoodsDetailMo implements Serializable {
    public String buyResultSaleTitle;
    public String saleTips;
    public SaleOrderNoticeItem saleNoticeItem;
    public SaleOrderPayDetailItem saleOrderPayDetailItem;
    public String buyResultDesc;
    public SaleOrderCinemaItem cinemaItem;
    public SaleOrderUserInfoItem userInfoItem;
    public List<SaleOrderDetail> saleOrderDetailList;
    public String expireTimeDesc;
    public String saleStatusTitle;
    public String saleStatus;
    public String saleStatusDesc;
    public String chargeCardAmountDesc;
    /**
     * These three are boxed Long, so an absent value stays null, and unboxing it to long throws a
     * NullPointerException.
     */
    public Long payTime;
    public Long payEndTime;
    public Long nowTime;
    public SaleOrderRefundItem saleRefundItem;
    public String alipayServiceUrl;
    public String quickPayment;
    public String saleDrawPopUpUrl;
    public String tbOrderId;
    public int deleteFlag;
    public int unionMemberLevel;


}
