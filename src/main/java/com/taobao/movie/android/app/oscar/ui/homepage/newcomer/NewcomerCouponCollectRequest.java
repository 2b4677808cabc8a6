/*
 * Parameters for the batch lottery draw API at version 9.3, whose reply is read as
 * CouponCollectResp; the constructor fixes the API name and version and requires both ecode and a
 * session.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.net.mtop.request.BaseRequest;
import com.taobao.movie.android.net.mtop.rx.ReturnNonNull;

@ReturnNonNull
public class NewcomerCouponCollectRequest extends BaseRequest<CouponCollectResp> {
    public static transient volatile IpChange $ipChange;
    public String cityCode;//城市code
    public String lotteryMixIds;
    public String sqm;
    public String uniqueSeq;

    public NewcomerCouponCollectRequest() {
        this.API_NAME = "mtop.film.MtopLuckyDrawAPI.batchLotteryDraw";
        this.VERSION = "9.3";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }
}
