/*
 * Describes the UGC content check request, sent without ecode or session.
 */
package com.taobao.movie.android.app.common.checkugc

import com.taobao.movie.android.net.mtop.request.BaseRequest

class CheckUgcContentRequest : BaseRequest<CheckUgcResponseModel>() {
    init {
        NEED_ECODE = false
        NEED_SESSION = false
        API_NAME = "mtop.film.MtopUgcSecurityAPI.checkUgcContent"
        VERSION = "9.4"
    }

    var content: String? = null
    /**
     * Defaults to 1; CheckUgcContentViewModel sets only content and never changes this.
     */
    var validType: Int = 1
}
