/*
 * Request for drawing a spring-event Youku package, typed to return a YoukuPackageDrawResult; its
 * public fields hold the call's parameters, and profitId defaults to 0.
 */
package com.taobao.movie.android.app.profile.biz.motp.request

import com.taobao.movie.android.integration.product.model.YouKuBenefitMo
import com.taobao.movie.android.net.mtop.request.BaseRequest

/**
 * 春节活动-优酷会员-领取-请求
 *
 */
class DrawSpringYoukuPacRequest : BaseRequest<YouKuBenefitMo.YoukuPackageDrawResult>() {

    public var profitId: Long = 0

    public var cityCode: String? = null

    public var scenarioType: Int? = null

    public var sqm: String? = null

    init {
        API_NAME = "mtop.film.MtopMemberAPI.drawSpringYoukuPackage"
        VERSION = "9.4"
        NEED_ECODE = true
        NEED_SESSION = true

        // scenarioType and sqm start as 0 and an empty string rather than null, unlike cityCode.
        scenarioType = 0
        sqm = ""
    }
}
