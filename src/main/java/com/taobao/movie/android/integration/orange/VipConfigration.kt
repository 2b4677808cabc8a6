/*
 * Reads the remote new-membership switch and tells whether a tag marks a new-style member.
 */
package com.taobao.movie.android.integration.orange

import unnamed.ConfigCenter2

object VipConfigration {
    const val KEY_NEW_VIP_TAG = "config_vip_new_switch"

    /**
     * 新会员是否开启
     */
    @JvmStatic
    fun isNewVipEnabled(): Boolean {
        return kotlin.run { ConfigCenter2.getInstance().isExpected(KEY_NEW_VIP_TAG, "on", false) }
    }

    @JvmStatic
    fun isNewVip(tag: String?): Boolean {
        // Only the exact string v2 matches; a null or any other tag gives false.
        return "v2" == tag
    }
}
