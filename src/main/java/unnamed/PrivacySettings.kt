/*
 * Keeps the privacy switches in one private SharedPreferences file. Interactive ads and
 * recommended ads are stored as booleans that default to true, and the recommended feed is stored
 * as an int so that an unset value stays distinct. Several getters are aliases that read the same
 * key. Every setter writes with apply, which updates memory at once and saves to disk later.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

object PrivacySettings {

        private const val PREF_NAME = "pre_privacy_setting"
        private const val KEY_ALLOW_INTERACTIVE_AD = "allowInteractiveAd"
        private const val KEY_ALLOW_RECOMMENDED_AD = "allowRecommendAd"
        private const val KEY_ALLOW_RECOMMENDED_FEED = "allowRecommendFeed"

        /**
         * Each call looks up the preferences by name instead of holding an instance.
         */
        private fun getPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

        /**
         * 交互广告是否可展示
         */
        fun isInteractiveAdAllowed(context: Context) =
            getPrefs(context).getBoolean(KEY_ALLOW_INTERACTIVE_AD, true)

        /**
         * 开屏广告是否可交互（同交互广告开关）
         */
        fun isInteractionEnabled(context: Context) = isInteractiveAdAllowed(context)

        /**
         * 摇一摇（交互广告）是否可用
         */
        fun isShakeEnabled(context: Context) = isInteractiveAdAllowed(context)

        /**
         * 推荐信息流是否可展示
         */
        fun isRecommendFeedAllowed(context: Context) = getRecommendFeedSetting(context).let { it == 1 || it == -1 }

        /**
         * 推荐广告是否可展示
         */
        fun isRecommendAdAllowed(context: Context) =
            getPrefs(context).getBoolean(KEY_ALLOW_RECOMMENDED_AD, true)

        /**
         * 个性化广告是否开启（同推荐广告开关）
         */
        fun isPersonalizedAdEnabled(context: Context) = isRecommendAdAllowed(context)

        /**
         * 设置交互广告是否可展示
         */
        fun setInteractiveAdAllowed(context: Context, allowed: Boolean) {
            // This also changes what isInteractionEnabled and isShakeEnabled return, since they
            // read this key.
            getPrefs(context).edit().putBoolean(KEY_ALLOW_INTERACTIVE_AD, allowed).apply()
        }

        /**
         * 设置推荐信息流是否可展示
         */
        fun setRecommendFeedAllowed(context: Context, allowed: Boolean) {
            // Stores 1 or 0. The value -1 is only the default when the key is absent, and
            // isRecommendFeedAllowed counts both 1 and -1 as allowed.
            getPrefs(context).edit().putInt(KEY_ALLOW_RECOMMENDED_FEED, if (allowed) 1 else 0).apply()
        }

        /**
         * 设置推荐广告是否可展示
         */
        fun setRecommendAdAllowed(context: Context, allowed: Boolean) {
            getPrefs(context).edit().putBoolean(KEY_ALLOW_RECOMMENDED_AD, allowed).apply()
        }

        /**
         * 获取推荐信息流设置项的值
         */
        fun getRecommendFeedSetting(context: Context) =
            getPrefs(context).getInt(KEY_ALLOW_RECOMMENDED_FEED, -1)

        /**
         * 清除推荐信息流用户设置
         */
        fun clearRecommendFeedSetting(context: Context) {
            // After removal the setting reads -1 again, so the feed counts as allowed until it is
            // set again.
            getPrefs(context).edit().remove(KEY_ALLOW_RECOMMENDED_FEED).apply()
        }
}
