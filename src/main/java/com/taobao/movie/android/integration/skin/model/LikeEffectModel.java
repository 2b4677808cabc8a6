/*
 * Serializable like-page effect configuration whose show window arrives as two strings.
 * getStartTime and getEndTime turn these into epoch milliseconds through DateUtils.parseDateTime.
 * Each getter first offers its call to the surgeon hook under its own key.
 */
package com.taobao.movie.android.integration.skin.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.DateUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

public class LikeEffectModel implements Serializable {
    /**
     * Static, so one hook is shared by every instance and is never serialized.
     */
    private static transient ISurgeon $surgeonFlag;
    public String showId;// string
    public int effectType;// number
    public int effectShowFrequency;// number
    public String showStartTimeStr;// string
    public String showEndTimeStr;// string
    public int effectStyle;// number
    public int effectShowType; // number
    public ArrayList<String> effectZipUrls;// array<string>


    public long getEndTime() {
        ISurgeon surgeon = $surgeonFlag;
        // When the hook supports key "2", its Long replaces the parsed value entirely.
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Long) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Stays 0 if parsing throws ParseException, so an unparsable string reads as the epoch
        // instead of failing the call.
        long endTime = 0;
        try {
            Date date = DateUtils.parseDateTime(showEndTimeStr);
            endTime = date.getTime();
        } catch (ParseException e) {
        }
        return endTime;
    }

    public long getStartTime() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Long) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Same fallback as getEndTime: a ParseException leaves the result at 0.
        long startTime = 0;
        try {
            Date date = DateUtils.parseDateTime(showStartTimeStr);
            startTime = date.getTime();
        } catch (ParseException e) {
        }
        return startTime;
    }
}
