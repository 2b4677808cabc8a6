/*
 * Describes the A/B test API request, sent without ecode or session; scenario stays empty until
 * the caller sets it.
 */
package com.taobao.movie.android.app.common.abtask

import com.taobao.movie.android.app.common.abtask.model.ABTestResponseModel
import com.taobao.movie.android.net.mtop.request.BaseRequest

class AbTestRequest : BaseRequest<ABTestResponseModel>() {
    init {
        NEED_ECODE = false
        NEED_SESSION = false
        API_NAME = "mtop.film.AbAPI.getAb"
        VERSION = "1.0"
    }

    var scenario: String = ""
}
