/*
 * Holds one calendar event read from a JSON object, with start and end times as epoch
 * milliseconds. parseDate turns a date string into milliseconds and returns 0 on empty or
 * unparsable text. The JSON constructor relies on that 0 to reject the event.
 */
package com.galvemex.android.h5container.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CalendarMo {
    private static transient ISurgeon $surgeonFlag;
    public String title;
    public String description;
    public long startDate;
    public long endDate;
    public int remind;
    public String frequency;
    public int recurrenceTimes;
    public String location;
    public String link;

    public CalendarMo() {
    }

    public static long parseDate(String date) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Long) surgeon.surgeon$dispatch("1", new Object[]{date});
        }
        if (TextUtils.isEmpty(date)) {
            return 0L;
        }

        Date d = null;
        // A hyphen selects the "yyyy-MM-dd HH:mm:ss" pattern, and any other text is read with the
        // compact "yyyyMMddHHmmss" pattern; both use the device default time zone. Parse errors
        // are only printed, which leaves d null.
        if (date.contains("-")) {
            try {
                d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                d = new SimpleDateFormat("yyyyMMddHHmmss").parse(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (d!=null){
            return d.getTime();
        } else {
            return 0L;
        }

    }

    /**
     * A null object leaves every field at its default without throwing.
     */
    public CalendarMo(JSONObject eventObj) throws Exception {
        if (eventObj != null) {
            this.title = eventObj.getString("title");
            this.startDate = parseDate(eventObj.getString("startDate"));
            this.endDate = parseDate(eventObj.getString("endDate"));
            this.description = eventObj.getString("description");
            this.link = eventObj.getString("link");
            this.location = eventObj.getString("location");
            // remind and recurrenceTimes are read as strings and parsed, so a non-numeric value
            // throws NumberFormatException; absent keys keep 0.
            if (eventObj.containsKey("remind"))
                this.remind = Integer.parseInt(eventObj.getString("remind"));
            if (eventObj.containsKey("recurrenceTimes"))
                this.recurrenceTimes = Integer.parseInt(eventObj.getString("recurrenceTimes"));
            this.frequency = eventObj.getString("frequency");

            // Because parseDate yields 0 on failure, a bad or missing date, or an empty title,
            // ends construction here.
            if (TextUtils.isEmpty(title) || startDate <= 0 || endDate <= 0) {
                throw new IllegalArgumentException("startDate or EndDate Error");
            }
        }
    }
}
