/*
 * Stores two recommendation opt-in flags in a private SharedPreferences file: the feed flag as a
 * three-state int and the ad flag as a boolean. Every setter writes asynchronously with apply, and
 * every reader opens the same file again.
 */
package com.taobao.movie.android.commonutil

import android.content.Context
import android.content.SharedPreferences

object UserPrivacyUtils {

  private fun getPrivacySettings(context: Context): SharedPreferences {
    return context.getSharedPreferences("pre_privacy_setting", Context.MODE_PRIVATE)
  }

  /**
   * -1 表示没有设置过，1：设置开启，0：设置关闭
   */
  fun setAllowRecommendFeed(context: Context, allow: Boolean) {
    getPrivacySettings(context).edit().putInt("allowRecommendFeed", if (allow) 1 else 0).apply()
  }

  fun clearAllowRecommendFeed(context: Context) {
    getPrivacySettings(context).edit().remove("allowRecommendFeed").apply()
  }

  fun getAllowRecommendFeed(context: Context): Int {
    return getPrivacySettings(context).getInt("allowRecommendFeed", -1)
  }

  /**
   * An unset value (-1) counts as allowed, so clearAllowRecommendFeed brings back the permissive
   * default; only an explicit 0 turns the feed off.
   */
  fun isRecommendFeedAllowed(context: Context): Boolean {
    val allow = getAllowRecommendFeed(context)
    return allow == -1 || allow == 1
  }

  fun setAllowRecommendAd(context: Context, allow: Boolean) {
    getPrivacySettings(context).edit().putBoolean("allowRecommendAd", allow).apply()
  }

  fun isAllowRecommendAd(context: Context): Boolean {
    // Defaults to true when never written, so an unset flag cannot be told apart from one set to
    // true.
    return getPrivacySettings(context).getBoolean("allowRecommendAd", true)
  }
}
