/*
 * Turns a FestivalCalendarListMo into agenda entries grouped by day, keyed by each day's starting
 * millisecond, and lists those days in ascending order in dateKeys. load resets every field and
 * takes the notice and date range from the response. It then publishes that range into
 * FestivalCalendarUtil's static fields and asks isInFestival about the current time. Each agenda
 * gets a day key from parseToMillis, and start and end times from parseToTime plus its duration.
 * Every method first asks AndroidInstantRuntime.support whether $ipChange handles its key, and if
 * so passes the call to ipc$dispatch instead of running its own body.
 */
package com.taobao.movie.android.app.festival.ui.model;

import android.text.TextUtils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.festival.ui.util.FestivalCalendarUtil;
import com.taobao.movie.android.integration.oscar.model.FestivalCalendarListMo;
import com.taobao.movie.android.integration.oscar.model.FestivalCalendarMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class FestivalCalendarResult {

    public String notice;
    public String noticeUrl;
    public String startDate;
    public String endDate;

    /**
     * Maps each day key to that day's entries; read dateKeys for the days in sorted order.
     */
    public Map<Long, List<FestivalCalendarInfo>> infoMap = new LinkedHashMap<>();

    public List<Long> dateKeys = new ArrayList<>();

    private static transient IpChange $ipChange;
    /**
     * Static, so all instances share it and each constructor call replaces it; it stays in the
     * default time zone, which the offset in parseToMillis is computed against.
     */
    private static SimpleDateFormat dateFormat;

    public FestivalCalendarResult() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    public void load(FestivalCalendarListMo moList) {
        if (!AndroidInstantRuntime.support($ipChange, "1730836637")) {
            // Clearing first makes load repeatable, so a second call replaces the earlier result
            // instead of appending to it.
            infoMap.clear();
            dateKeys.clear();

            notice = null;
            noticeUrl = null;

            startDate = "2016-06-11";
            endDate = "2016-06-19";

            // Returning here leaves no entries and keeps the fallback range, and
            // FestivalCalendarUtil's dates are not updated.
            if (moList == null || DataUtil.isListEmpty(moList.agendas)) {
                return;
            }

            notice = moList.notice;
            noticeUrl = moList.noticeUrl;

            if (!TextUtils.isEmpty(moList.startDate)) {
                startDate = moList.startDate;
            }
            if (!TextUtils.isEmpty(moList.endDate)) {
                endDate = moList.endDate;
            }

            // Must come before isInFestival below, which reads these static fields rather than
            // taking arguments.
            FestivalCalendarUtil.startDate = startDate;
            FestivalCalendarUtil.endDate = endDate;

            if (FestivalCalendarUtil.isInFestival()) {// 在影节时间, 增加一条空数据
                // Today's day key gets a list even with no agenda on it, so today appears in
                // dateKeys; an agenda whose key equals it is later added to this same list.
                Date todayMidn = DateUtil.getDateOffsetDays(0);
                long todaySeq = todayMidn.getTime();

                infoMap.put(todaySeq, new ArrayList<>());
                dateKeys.add(todaySeq);
            }

            for (FestivalCalendarMo agenda : moList.agendas) {
                if (agenda == null) {
                    continue;
                }
                FestivalCalendarInfo info = new FestivalCalendarInfo();

                info.calendarMo = agenda;

                // A null or unparsable showDate gives day key 0, so all such agendas share one
                // group that sorts first.
                info.date = parseToMillis(dateFormat, agenda.showDate);
                long timeOffset = parseToTime(agenda.showTime);
                // Example: showTime "19:30" adds (19*60+30)*60*1000 = 70,200,000 ms to the day
                // key, and showDuration 120 adds 7,200,000 ms more for endTime.
                info.startTime = info.date + timeOffset;
                info.endTime = info.startTime + agenda.showDuration * 60 * 1000;

                List<FestivalCalendarInfo> value = null;

                // The first agenda on a new day creates its list and records the key once in
                // dateKeys; later agendas on that day reuse the list.
                if ((value = infoMap.get(info.date)) == null) {
                    value = new ArrayList<>();
                    infoMap.put(info.date, value);
                    dateKeys.add(info.date);
                }

                value.add(info);
            }

            Collections.sort(dateKeys, new FcComparator());// 从小到大排序
        } else {
            $ipChange.ipc$dispatch("1730836637", new Object[]{this, moList});
        }
    }

    private long parseToMillis(SimpleDateFormat sdf, String str) {
        if (!AndroidInstantRuntime.support($ipChange, "1679161803")) {
            long millis = 0;
            try {
                // Offset of the default zone minus that of GMT+8; on a GMT+0 device this is
                // -28,800,000, which moves a local-midnight parse back to midnight in GMT+8.
                long offsetHourMillis = TimeZone.getDefault().getOffset(new Date().getTime())
                        - TimeZone.getTimeZone("GMT+8").getOffset(new Date().getTime());
                millis = sdf.parse(str).getTime() + offsetHourMillis;
            } catch (Exception e) {
            }
            return millis;
        } else {
            return ((Long) $ipChange.ipc$dispatch("1679161803", new Object[]{this, sdf, str}));
        }
    }

    // "HH:mm" to milliseconds since midnight, 0 when it can't be parsed
    private long parseToTime(String time) {
        if (!AndroidInstantRuntime.support($ipChange, "-261330103")) {
            long millis = 0;
            try {
                String[] parts = time.split(":");
                // Example: "09:05" gives (9*60+5)*60*1000 = 32,700,000; input without a colon
                // fails on parts[1] and is caught.
                millis = (Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1])) * 60 * 1000;
            } catch (Exception e) {
            }
            return millis;
        } else {
            return ((Long) $ipChange.ipc$dispatch("-261330103", new Object[]{this, time}));
        }
    }

    public class FcComparator implements Comparator<Long> {
        private static transient IpChange $ipChange;

        @Override
        public int compare(Long lhs, Long rhs) {
            if (AndroidInstantRuntime.support($ipChange, "-681213497")) {
                return ((Integer) $ipChange.ipc$dispatch("-681213497", new Object[]{
                        this, lhs, rhs}));
            }
            // Sorts ascending: returns -1 when lhs is smaller, 0 when equal and 1 when larger.
            return rhs > lhs ? -1 : (rhs >= lhs ? 0 : 1);
        }
    }

}
