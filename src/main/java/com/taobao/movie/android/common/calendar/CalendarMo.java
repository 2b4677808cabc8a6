/*
 * Holds one calendar event that CalendarUtil writes into the system calendar, either filled field
 * by field or parsed from a JSON object. The JSON constructor derives a stable uid from the source
 * and event ids. It converts date strings to epoch milliseconds through parseTime and reads
 * optional reminder and recurrence numbers.
 */
package com.taobao.movie.android.common.calendar;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.bricks.util.Md5Util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CalendarMo {
    /**
     * System calendar row id. The JSON constructor leaves it at 0, since its eventId value only
     * feeds eventUid.
     */
    public long eventId;
    public String eventUid;
    public String title;
    public String description;
    public String location;
    public long startTime;
    public long endTime;

    /**
     * 提醒提前量，单位秒
     */
    public int remindMinutes;

    /**
     * 重复次数
     */
    public int recurrenceCount;

    /**
     * 重复频率，比如day/week/month/year
     */
    public String frequency;

    public CalendarMo() {
    }

    /**
     * Picks the layout by whether a dash is present: "yyyy-MM-dd HH:mm:ss" or compact
     * "yyyyMMddHHmmss", in the default time zone. Empty or unparseable input yields 0.
     */
    public static long parseTime(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) {
            return 0;
        }

        Date time = null;
        if (dateTime.contains("-")) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                time = dateFormat.parse(dateTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                time = dateFormat.parse(dateTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (time != null) {
            return time.getTime();
        } else {
            return 0L;
        }
    }

    public CalendarMo(JSONObject jsonObject, boolean checkParam) throws Exception {
        if (jsonObject != null) {
            title = jsonObject.getString("title");

            if (checkParam) {
                // With checkParam set, both ids must be present or a plain Exception aborts
                // construction.
                if (!jsonObject.containsKey("sourceId") || !jsonObject.containsKey("eventId")) {
                    throw new Exception();
                }
            }

            String sourceId = jsonObject.getString("sourceId");
            String eventId = jsonObject.getString("eventId");
            // The MD5 of "sourceId#eventId" gives the same uid each time the same pair is parsed.
            eventUid = "CAL_" + Md5Util.md5(sourceId + "#" + eventId);

            String startDate = jsonObject.getString("startDate");
            String endDate = jsonObject.getString("endDate");
            description = jsonObject.getString("description");
            String link = jsonObject.getString("link");
            location = jsonObject.getString("location");

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Times are set only when both dates are present, so a half-filled range leaves both
            // at 0.
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                startTime = parseTime(startDate);
                endTime = parseTime(endDate);
            }

            if (jsonObject.containsKey("remind")) {
                // A non-numeric value makes Integer.parseInt throw out of the constructor.
                remindMinutes = Integer.parseInt(jsonObject.getString("remind"));
            }

            if (jsonObject.containsKey("recurrenceTimes")) {
                recurrenceCount = Integer.parseInt(jsonObject.getString("recurrenceTimes"));
            }

            frequency = jsonObject.getString("frequency");
        }
    }
}
