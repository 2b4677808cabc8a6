/*
 * Formats a duration in seconds as mm:ss, or as hh:mm:ss from one hour up, with each field
 * zero-padded to two digits.
 */
package com.taobao.movie.android.app.community.utils

import java.util.Locale

object CommunityUtil {
    fun formatDuration(second:Int):String?{
        // Multiplying by 1000 and dividing back gives the same seconds. For example, 3725 becomes
        // 1 h, 2 min, 5 s, which prints as 01:02:05, and 59 prints as 00:59.
        var duration=second*1000
        val totalSeconds: Int = duration / 1000
        val seconds: Int = totalSeconds % 60
        val minutes: Int = totalSeconds / 60 % 60
        val hours: Int = totalSeconds / 3600
        return if (hours > 0) {
            String.format(
                Locale.getDefault(),
                "%02d:%02d:%02d",
                hours,
                minutes,
                seconds
            )
        } else {
            String.format(
                Locale.getDefault(),
                "%02d:%02d",
                minutes,
                seconds
            )
        }
    }
}
