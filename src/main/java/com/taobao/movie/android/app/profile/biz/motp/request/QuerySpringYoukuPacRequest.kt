/*
 * Request for querying spring-event Youku packages, typed to return a YouKuBenefitMo; both
 * parameters default to null.
 */
package com.taobao.movie.android.app.profile.biz.motp.request

import com.taobao.movie.android.integration.product.model.YouKuBenefitMo
import com.taobao.movie.android.net.mtop.request.BaseRequest

/**
 * 春节活动-优酷会员-切换-请求
 *
 */
class QuerySpringYoukuPacRequest : BaseRequest<YouKuBenefitMo>() {

    public var cityCode: String? = null

    public var scenarioType: Int? = null

    init {
        API_NAME = "mtop.film.MtopMemberAPI.querySpringYoukuPackages"
        VERSION = "9.4"
        // Unlike the draw request, this query sets NEED_ECODE false while still requiring a
        // session.
        NEED_ECODE = false
        NEED_SESSION = true
    }
}
