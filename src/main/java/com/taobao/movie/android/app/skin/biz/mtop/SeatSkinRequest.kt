/*
 * Builds the mtop query for seat skins that needs neither ecode nor session; code and bizType have
 * defaults, while bizId and comboAlipayCityId stay null until set.
 */
package com.taobao.movie.android.app.skin.biz.mtop

import com.alibaba.pictures.request.BaseRequest
import com.taobao.movie.android.integration.skin.model.SeatSkinMtopModel

class SeatSkinRequest : BaseRequest<SeatSkinMtopModel>() {

    init {
        API_NAME = "mtop.film.MtopIndependentSkinsAPI.querySkins"
        VERSION = "1.0"
        NEED_ECODE = false
        NEED_SESSION = false
    }

    var code: String = "tpp_seat_logo"

    var bizType: String = "201"

    var bizId: String? = null

    var comboAlipayCityId: String? = null
}
