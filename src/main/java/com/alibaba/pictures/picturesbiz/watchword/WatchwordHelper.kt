/*
 * Drives the watchword popup and parses watchword text. showWatchwordDialog sets a
 * ShowWatchwordDialogAction as showPopupLogic before calling showPopup, so the action must be set
 * before each show. That action reports back through popupNotify when the dialog closes. The
 * companion gives a lazily built shared instance and reads remote config with built-in defaults.
 * It uses that config to decide whether the feature is on, whether text looks like a watchword,
 * and which watchword it holds.
 */
package com.alibaba.pictures.picturesbiz.watchword

import android.app.Activity
import com.alibaba.fastjson.JSONObject
import com.alibaba.yymidservice.popup.util.PopupBaseHelper
import com.velnotor.gaiax.container.util.ChannelUtil
import java.util.regex.Pattern
import unnamed.AppEntry
import unnamed.PopupResult

/**
 * 口令弹窗Helper
 */
class WatchwordHelper : PopupBaseHelper<Boolean>() {

    suspend fun showWatchwordDialog(
        activity: Activity,
        watchwordBean: WatchwordBean,
        isHomeTab: Boolean,
        spmb: String,
        callback: (enableWatchword: Boolean, watchwordJson: JSONObject?) -> Unit
    ): PopupResult {
        showPopupLogic = ShowWatchwordDialogAction(
            isHomeTab,
            watchwordBean,
            activity,
            spmb,
            callback,
            this
        )
        return showPopup(activity)
    }

    companion object {

        /**
         * The instance is built on the first getInstance() call, and lazy's default mode is
         * synchronized.
         */
        private val singleton: Lazy<WatchwordHelper> = lazy { WatchwordHelper() }

        fun getInstance(): WatchwordHelper {
            return singleton.value
        }

        fun isEnabled(): Boolean {
            // Only the exact string "true" enables the feature, and a missing entry defaults to
            // enabled.
            return "true" == AppEntry.getNotifyGroups()
                .getString("watchword", "enableWatchword", "true")
        }

        fun extractWatchword(content: String): String {
            val watchword =
                AppEntry.getNotifyGroups().getString(
                    "watchword",
                    "watchwordRegExp",
                    "(?<=⇥).*?(?=⇤)"
                )
            // An empty configured pattern turns extraction off, so it returns an empty string.
            if (watchword == null || watchword.isEmpty()) {
                return ""
            }
            val compile = Pattern.compile(watchword, Pattern.DOTALL)
            val matcher = compile.matcher(content)
            var lastTxt = ""
            // Only the last match is kept. With the default pattern, text holding two ⇥…⇤ pairs
            // returns the inner text of the second pair, and text with no pair returns "".
            while (matcher.find()) {
                lastTxt = matcher.group()
            }
            return lastTxt
        }

        fun matchesWatchword(content: String): Boolean {
            val defaultRegex =
                if (ChannelUtil.isTppApp()) "\\d{2}\\s+(pp:/).?⇥(.+?)⇤.*" else "\\d{2}\\s+(dm:/).?⇥(.+?)⇤.*"
            val checkRegExp =
                AppEntry.getNotifyGroups().getString(
                    "watchword",
                    "watchwordCheckRegExp",
                    defaultRegex
                )

            if (checkRegExp == null || checkRegExp.isEmpty()) {
                return false
            }

            val compile = Pattern.compile(checkRegExp, Pattern.CASE_INSENSITIVE or Pattern.DOTALL)
            // matches() needs the whole content to fit the pattern, unlike find() in
            // extractWatchword.
            return compile.matcher(content).matches()
        }
    }
}
