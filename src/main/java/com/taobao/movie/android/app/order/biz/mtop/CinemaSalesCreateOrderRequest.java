/*
 * Parameters for creating a cinema sale order, typed to return an OrderResponseMo. The fields are
 * public; boxed Boolean and Integer fields stay null until set, while primitives would default to
 * false or 0.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.order.model.OrderResponseMo;

public class CinemaSalesCreateOrderRequest extends BaseRequest<OrderResponseMo> {
    public String API_NAME = "mtop.film.MtopSaleAPI.createSaleOrder";
    public String VERSION = "7.8";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public Boolean autoRefundable;
    public Boolean bizRefundable;
    public String bizVersion;
    public String cashierOrderNo;
    public String cinemaId;
    public String dmtr;
    public String extMCardId;
    public String mCardId;
    public String mobile;
    public String orderExtInfo;
    public String payOptionType;
    public String saleActivity;
    public String saleCoupons;
    public String saleInfos;
    public String salePreSaleCodes;
    public String saleUnionCardParamStr;
    /**
     * totalPrice is an Integer, so an unset total stays null rather than 0, and callers reading it
     * must allow for that.
     */
    public Integer totalPrice;
    public Integer useChargeCardAmount;
    public Integer useChargeCardFlag;
    public Integer useMCardFlag;
    public Boolean userConfirm;
    public String validDate;
}
