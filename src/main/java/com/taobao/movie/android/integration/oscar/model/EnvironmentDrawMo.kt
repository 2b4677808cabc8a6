/*
 * Serializable environment lottery display model. The picture, lottie and height accessors all
 * read from one of two picture sets, picked again on each read from the lottery id and the canDraw
 * flag.
 */
package com.taobao.movie.android.integration.oscar.model

import java.io.Serializable

class EnvironmentDrawMo : Serializable {
    var lotteryMixId: String? = null
    var picWithDraw: PicDraw? = null
    var picWithoutDraw: PicDraw? = null

    var canDraw = true

    // 气泡背景色
    var popBackGroundColor: String = "#FF2E62"

    // 新弹窗图标
    var newBackLogoUrl: String = "https://cdn.example/images/new-back-logo.png"

    // 有活动id且可抽奖时用可抽奖的图片，否则用不可抽奖的图片
    private fun getPicDraw(): PicDraw? {
        // An empty lotteryMixId counts like null, so "" with canDraw true still falls back to
        // picWithoutDraw.
        if (!this.lotteryMixId.isNullOrEmpty() && canDraw) {
            return picWithDraw
        } else {
            return picWithoutDraw
        }
    }
    val picUrl: String?
        get() {
            return getPicDraw()?.pic
        }
    val lottie: String?
        get() {
            return getPicDraw()?.lottie
        }
    /**
     * Null when the chosen picture set is null or has no height.
     */
    val height: Int?
        get() {
            return getPicDraw()?.height
        }

    class PicDraw : Serializable {
        var pic: String? = null
        var lottie: String? = null
        var height: Int? = null
    }
}
