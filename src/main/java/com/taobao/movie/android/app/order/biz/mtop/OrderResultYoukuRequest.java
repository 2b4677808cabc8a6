/*
 * Deprecated request that sets its API name, version and flags in the constructor instead of in
 * field initializers, and carries cityCode and scenarioType.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

@Deprecated
public class OrderResultYoukuRequest extends BaseRequest<OrderResultYoukuResponse> {
    public String cityCode;
    public int scenarioType;
    public OrderResultYoukuRequest() {
        // These are inherited fields; this class declares none with these names.
        API_NAME = "mtop.film.MtopMemberAPI.querySpringYoukuPackages";
        VERSION = "9.4";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }
}
