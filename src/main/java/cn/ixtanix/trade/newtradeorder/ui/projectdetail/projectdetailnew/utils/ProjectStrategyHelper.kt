/*
 * Forwards an audience strategy string to AudienceUtil, using the multi-perform variant when
 * isMultiPerform is true.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.utils

import android.content.Context

import cn.ixtanix.trade.base.AudienceUtil

/**
 * 商品详情页观演人播种工具类
 */
object ProjectStrategyHelper {
    fun applyAudienceStrategy(map: String?, isMultiPerform: Boolean, context: Context) {
        if (!isMultiPerform) {
            // A null map is passed on as an empty string in both branches.
            AudienceUtil.applyStrategy(map ?: "", context)
        } else {
            AudienceUtil.applyMultiPerformStrategy(map ?: "", context)
        }
    }
}
