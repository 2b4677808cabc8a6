/*
 * Describes a request to the task-banner query API that carries optional city and user fields,
 * needs no session or ecode, and is answered as OrderBannerDTO.
 */
package com.taobao.movie.android.app.presenter.order

import com.taobao.movie.android.integration.oscar.model.OrderBannerDTO
import com.taobao.movie.android.net.mtop.request.BaseRequest

class GetTaskBannerRequest(cityCode: String? = null, userId: String? = null) : BaseRequest<OrderBannerDTO>() {

    var cityCode: String? = cityCode
    var userId: String? = userId

    init {
        API_NAME = "mtop.film.MtopTaskAPI.queryTaskBanner"
        VERSION = "1.0"
        NEED_SESSION = false
        NEED_ECODE = false
    }
}
