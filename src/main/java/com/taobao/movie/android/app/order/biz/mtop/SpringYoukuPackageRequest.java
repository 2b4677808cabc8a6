/*
 * Describes a call to the member API drawSpringYoukuPackage at version 9.4, marked as needing
 * ecode and a session, whose typed response is SpringYoukuPackageResponse.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

@Deprecated
public class SpringYoukuPackageRequest extends BaseRequest<SpringYoukuPackageResponse> {
    public String cityCode;
    public long profitId;
    public int scenarioType;
    public String sqm;

    public SpringYoukuPackageRequest() {
        this.API_NAME = "mtop.film.MtopMemberAPI.drawSpringYoukuPackage";
        this.VERSION = "9.4";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }
}
