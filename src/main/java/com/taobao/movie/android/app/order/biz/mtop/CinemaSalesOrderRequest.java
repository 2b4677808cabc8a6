/*
 * Parameters for the sale payment-solution call, returning a CinemaSalesOrderVO, with a flag field
 * beside each coupon, pre-sale code and card option.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;

public class CinemaSalesOrderRequest extends BaseRequest<CinemaSalesOrderVO> {
    public String API_NAME = "mtop.film.MtopSaleAPI.salePaymentSolution";
    public String VERSION = "8.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public int actionType;
    public String cinemaId;
    public String saleCoupons;
    public String saleCinemaCoupons;
    public String saleInfos;
    public String salePreSaleCodes;
    public int useChargeCardFlag;
    public int useSaleActivityFlag;
    /**
     * This flag and useSalePreSaleCodeFlag are boxed, so they can stay null, while the other int
     * flags default to 0.
     */
    public Integer useSaleCinemaCouponFlag;
    public int useSaleCouponFlag;
    public Integer useSalePreSaleCodeFlag;
    public String uCardSaleUseFlag;
}
