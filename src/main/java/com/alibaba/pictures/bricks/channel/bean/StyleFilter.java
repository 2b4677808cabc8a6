/*
 * Keeps four display settings for a filter section, fixed at construction, and maps two of its
 * string fields to typed values on demand. Both methods first defer to $surgeonFlag when
 * InstrumentAPI.support accepts their key.
 */
package com.alibaba.pictures.bricks.channel.bean;

import android.text.TextUtils;

import cn.ixtanix.projectfiltercopy.bean.CalendarStyle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class StyleFilter implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public final String calendarStyle;
    public final String title;
    public final String isTopRoundCorner;
    public final boolean isFirstChild;

    public StyleFilter(String calendarStyle, String title, String isTopRoundCorner, boolean isFirstChild) {
        this.calendarStyle = calendarStyle;
        this.title = title;
        this.isTopRoundCorner = isTopRoundCorner;
        this.isFirstChild = isFirstChild;
    }

    public CalendarStyle calendarStyle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (CalendarStyle) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Matches "line" in any letter case, such as "LINE"; null, empty or any other text falls
        // through to BTN.
        if ("line".equalsIgnoreCase(calendarStyle)) {
            return CalendarStyle.LINE;
        }

        return CalendarStyle.BTN;
    }

    public boolean isTopRoundCorner() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Case-sensitive: only exactly "true" gives true, so "TRUE" or null give false.
        return TextUtils.equals("true", isTopRoundCorner);
    }
}
