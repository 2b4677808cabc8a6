/*
 * Holds a purchased video's show data. The open day and expiry are kept as strings and parsed on
 * demand into Date values by the two getters.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;

public class PurchasedVideoMo implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String openDay;
    public String poster;
    public double preScheduleRemark;
    public double remark;
    public String showId;
    public String showName;
    public String videoExpired;
    public int wantCount;
    public int qualifyStatus;

    /**
     * Parses openDay with DateUtils.parseDateTime. A null or empty string, or any exception while
     * parsing, yields null rather than an error, so callers must handle null.
     */
    public Date getOpenDay() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            return (Date)incrementalChange.surgeon$dispatch("1", new Object[] { this });
        }
        if (TextUtils.isEmpty(openDay)) {
            return null;
        }
        try {
            return DateUtils.parseDateTime(openDay);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same parsing and null-on-failure rule, applied to videoExpired.
     */
    public Date getVideoExpired() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "2")) {
            return (Date)incrementalChange.surgeon$dispatch("2", new Object[] { this });
        }
        if (TextUtils.isEmpty(videoExpired)) {
            return null;
        }
        try {
            return DateUtils.parseDateTime(videoExpired);
        } catch (Exception e) {
            return null;
        }
    }
}
