/*
 * Forwards the minus/tip popup request to MinusHelper, adding the current lottie-feed switch state
 * and a check for whether the home tab is selected. MinusHelper's Boolean result is returned
 * unchanged.
 */
package com.taobao.movie.android.app.home.popup.util

import android.app.Activity
import com.alibaba.fastjson.JSONObject
import com.taobao.movie.android.app.oscar.ui.homepage.util.HomeLottieSwitchHelper
import com.taobao.movie.android.common.minuscampaign.MinusHelper
import com.taobao.movie.android.integration.oscar.model.BannerMo
import unnamed.PopupManager2

/**
 * Entry for the MINUS / Tip popup; forwards to [MinusHelper.show].
 */
object MinusOrTipHelper {

    suspend fun minusShow(
        activity: Activity,
        banner: BannerMo?,
        extra: String?,
        map: Map<String, JSONObject>?,
        cb: (Boolean, JSONObject?) -> Unit,
    ): Boolean {

        // The trailing lambda defers the home-tab check, so isHomeTabSelected runs only when
        // MinusHelper invokes it, not when minusShow is called.
        return MinusHelper.getInstance().show(activity,
            banner,
            extra,
            map,
            cb,
            HomeLottieSwitchHelper.getInstance().isLottieFeedEnabled()
        ) {
            PopupManager2.isHomeTabSelected()
        }
    }
}
