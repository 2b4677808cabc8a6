package cn.ixtanix.commonbusiness.seatbiz.promotion.request;

import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.CouponCreditsBean;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;

/**
 * Request that spends credits on a member profit: the profit's pool spread id goes as
 * lotteryMixId, so it is sent as the app's single lottery draw by mixed id (the API of
 * RewardResultRequest); the response type is CouponCreditsBean.
 */
public class CreditsExchangeRequest extends DamaiBaseRequest<CouponCreditsBean> {
    public String asac;
    public String exchange4Dm;
    public String feature;
    public String lotteryMixId;

    public CreditsExchangeRequest() {
        this.API_NAME = "mtop.film.MtopLuckyDrawAPI.lotteryDraw";
        this.VERSION = "4.0";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }
}
