/*
 * Describes the CMS popup query. args holds the JSON built by OverlayFullDataBiz, and the pattern
 * fields name the CMS pattern requested. The init block sets the API name and version and turns
 * off ecode and session.
 */
package com.taobao.movie.android.app.home.alerttask

import com.alibaba.pictures.request.BaseRequest
import com.taobao.movie.android.cms.model.CMSResponse

class OverlayFullDataRequest : BaseRequest<CMSResponse>() {
    var args: String? = null
    var patternName: String = "taopiaopiao_home_popups"
    var patternVersion: String = "1.0"

    init {
        API_NAME = "mtop.film.life.aristotle.get"
        VERSION = "1.0"
        NEED_ECODE = false
        NEED_SESSION = false
    }

    override fun markRequestLabel(): String {
        return "CMS"
    }
}
