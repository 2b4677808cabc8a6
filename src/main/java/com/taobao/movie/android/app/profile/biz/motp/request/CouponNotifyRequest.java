/*
 * Asks for coupon notices tied to a show and a page, typed as a list of notice models, with the
 * encryption and session flags both declared off.
 */
package com.taobao.movie.android.app.profile.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.app.profile.biz.motp.response.CouponNotifyModel;

import java.util.List;

public class CouponNotifyRequest extends BaseRequest<List<CouponNotifyModel>> {

    public String API_NAME = "mtop.film.MtopCycleDiscountAPI.getCouponNotify";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public String showId;
    public String pageName;

}
