/*
 * Request for the newcomer lead-info API at version 9.3, answered with an ActForNewVO; the
 * constructor fixes name and version and requires ecode and a session.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.oscar.uiInfo.ActForNewVO;
import com.taobao.movie.android.net.mtop.request.BaseRequest;
import com.taobao.movie.android.net.mtop.rx.ReturnNonNull;

@ReturnNonNull
public class NewcomerCouponQueryRequest extends BaseRequest<ActForNewVO> {
    public static transient volatile IpChange $ipChange;
    public String cityCode;
    /**
     * Boxed Boolean fields can stay null, unlike primitives, so each flag may be left unset.
     */
    public Boolean needFCodes;//是否需要获取优惠券fcode列表
    public Boolean needShows;//是否需要获取可看演出信息

    public NewcomerCouponQueryRequest() {
        this.API_NAME = "mtop.film.MtopActivityAPI.getLeadInfoForNew";
        this.VERSION = "9.3";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }
}
