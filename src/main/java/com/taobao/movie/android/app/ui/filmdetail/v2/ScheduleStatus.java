/*
 * Maps server status strings onto schedule states.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2;

import android.text.TextUtils;

public enum ScheduleStatus {
    UN_SCHEDULE("UNKNOWN"),
    BEFORE_ON_SHOW("BEFORE"),
    ON_SHOW("BUY"),
    AFTER("AFTER"),
    DEFAULT("DEFAULT");
    public String status;

    private ScheduleStatus(String str) {
        this.status = str;
    }

    /**
     * Compares each constant's status with TextUtils.equals, in declaration order. Any input with
     * no match, null included, gives DEFAULT: "BUY" returns ON_SHOW, and "SOLD" returns DEFAULT.
     */
    public static ScheduleStatus value2Enum(String str) {
        for (ScheduleStatus scheduleStatus : values()) {
            if (TextUtils.equals(scheduleStatus.status, str)) {
                return scheduleStatus;
            }
        }
        return DEFAULT;
    }
}
