/*
 * Request for the payment-result profit query, typed to return an OrderSuccessVipCoinBenefitMo;
 * the constructor sets the inherited call name, version and ecode/session flags, and platform is a
 * boxed Integer that stays null unless set.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.order.model.OrderSuccessVipCoinBenefitMo;

public class VipCoinRequest extends BaseRequest<OrderSuccessVipCoinBenefitMo> {
    public String showId;

    public String cityCode;

    public Integer platform;

    public String orderId;

    public VipCoinRequest() {
        this.API_NAME = "mtop.film.pfusercenter.payresult.querypayresultprofit";
        this.VERSION = "1.0";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }
}
