/*
 * Maps a schedule status string from data onto an enum constant.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.bottombtn

import android.text.TextUtils

enum class ScheduleStatus(var status: String) {
    UN_SCHEDULE("UNKNOWN"),
    BEFORE_ON_SHOW("BEFORE"),
    ON_SHOW("BUY"),
    AFTER("AFTER"),
    DEFAULT("DEFAULT");

    companion object {
        fun fromStatus(status: String?): ScheduleStatus {
            // No constant has a null status, so a null or unknown string yields DEFAULT.
            return values().find { TextUtils.equals(it.status, status) } ?: DEFAULT
        }
    }
}
