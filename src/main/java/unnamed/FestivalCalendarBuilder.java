/*
 * Turns a festival agenda list into per-day groups of show states and a sorted list of day keys,
 * plus a notice, its URL and a date range. populate clears and rebuilds every public field on each
 * call, so readers see only the last list passed in. Each show's date is parsed to a day instant,
 * and its hours:minutes time is added to it. Shows are grouped under that day instant. The range
 * is also written to DateRangeUtils' static fields, which all instances share.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.FestivalCalendarListMo;
import com.taobao.movie.android.integration.oscar.model.FestivalCalendarMo;
import com.taobao.movie.android.utils.DateUtils;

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

public class FestivalCalendarBuilder {
    private static transient ISurgeon $surgeonFlag;

    public String notice;

    public String noticeUrl;

    public String endDate;

    public String startDate;

    /**
     * Keeps insertion order, not sorted order; iterate dateKeys to get days in ascending order.
     */
    public Map<Long, List<FestivalCalendarState>> showsByDate = new LinkedHashMap();

    public List<Long> dateKeys = new ArrayList();

    /**
     * One formatter is reused for every show, and it parses in the device's default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public void populate(FestivalCalendarListMo festivalCalendarListMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, festivalCalendarListMo});
            return;
        }
        this.showsByDate.clear();
        this.dateKeys.clear();
        this.notice = null;
        this.noticeUrl = null;
        // Hard-coded fallback range, kept when the list has no start or end date of its own.
        this.startDate = "2016-06-11";
        this.endDate = "2016-06-19";
        // A null list, or one with no agendas, leaves both collections empty, notice and URL null,
        // and the fallback range in place.
        if (festivalCalendarListMo != null && !CollectionUtils6.isEmpty(festivalCalendarListMo.agendas)) {
            this.notice = festivalCalendarListMo.notice;
            this.noticeUrl = festivalCalendarListMo.noticeUrl;
            if (!TextUtils.isEmpty(festivalCalendarListMo.startDate)) {
                this.startDate = festivalCalendarListMo.startDate;
            }
            if (!TextUtils.isEmpty(festivalCalendarListMo.endDate)) {
                this.endDate = festivalCalendarListMo.endDate;
            }
            // Set just before isWithinCampaign is called; any other code reading these static
            // fields now sees this builder's range.
            DateRangeUtils.startDate = this.startDate;
            DateRangeUtils.endDate = this.endDate;
            if (DateRangeUtils.isWithinCampaign()) {
                long todayInMillis = DateUtils.getDateOffsetFromToday(0).getTime();
                // Today gets a key with an empty list first, so it shows up even with no shows. A
                // show whose day instant equals this key joins the same list.
                this.showsByDate.put(Long.valueOf(todayInMillis), new ArrayList<FestivalCalendarState>());
                this.dateKeys.add(Long.valueOf(todayInMillis));
            }
            for (FestivalCalendarMo festivalCalendarMo : festivalCalendarListMo.agendas) {
                if (festivalCalendarMo != null) {
                    FestivalCalendarState festivalCalendarState = new FestivalCalendarState();
                    festivalCalendarState.calendar = festivalCalendarMo;
                    SimpleDateFormat simpleDateFormat = this.dateFormat;
                    String showDate = festivalCalendarMo.showDate;
                    ISurgeon dateSurgeon = $surgeonFlag;
                    long time = 0;
                    if (InstrumentAPI.support(dateSurgeon, "2")) {
                        time = (Long) dateSurgeon.surgeon$dispatch("2", new Object[]{this, simpleDateFormat, showDate});
                    } else {
                        // Example: on a device at UTC, parsing gives midnight UTC, and adding 0
                        // minus 8 hours gives the instant of midnight at GMT+8. A null or
                        // unparsable date leaves time at 0.
                        try {
                            // the date is given in GMT+8; shift it into the device's time zone
                            time = simpleDateFormat.parse(showDate).getTime() + (((long) TimeZone.getDefault().getOffset(new Date().getTime())) - ((long) TimeZone.getTimeZone("GMT+8").getOffset(new Date().getTime())));
                        } catch (Exception e) {
                        }
                    }
                    festivalCalendarState.startTime = time;
                    String showTime = festivalCalendarMo.showTime;
                    ISurgeon timeSurgeon = $surgeonFlag;
                    long timeOfDay = 0;
                    if (InstrumentAPI.support(timeSurgeon, "3")) {
                        timeOfDay = (Long) timeSurgeon.surgeon$dispatch("3", new Object[]{this, showTime});
                    } else {
                        try {
                            // "HH:mm" to milliseconds
                            String[] split = showTime.split(":");
                            // Example: "20:30" gives (20 × 60 + 30) × 60 × 1000 = 73,800,000 ms; a
                            // null, colon-less or non-numeric time leaves 0.
                            timeOfDay = 1000 * (((long) ((Integer.parseInt(split[0]) * 60) + Integer.parseInt(split[1]))) * 60);
                        } catch (Exception e) {
                        }
                    }
                    // endTime is the show's start instant, its day plus its time of day.
                    // updateTime adds showDuration minutes to it, so a duration of 90 adds
                    // 5,400,000 ms.
                    festivalCalendarState.endTime = festivalCalendarState.startTime + timeOfDay;
                    festivalCalendarState.updateTime = festivalCalendarState.endTime + festivalCalendarMo.showDuration * 60 * 1000;
                    // The grouping key is the day instant. A new day's key is appended to dateKeys
                    // only once, so keys stay unique, and every show with an unparsable date lands
                    // under key 0.
                    List list = (List) this.showsByDate.get(Long.valueOf(festivalCalendarState.startTime));
                    if (list == null) {
                        list = new ArrayList();
                        this.showsByDate.put(Long.valueOf(festivalCalendarState.startTime), list);
                        this.dateKeys.add(Long.valueOf(festivalCalendarState.startTime));
                    }
                    list.add(festivalCalendarState);
                }
            }
            // Sorting runs after the loop, so today's key, though inserted first, ends up in its
            // proper place among the show days.
            Collections.sort(this.dateKeys, new LongAscendingComparator());
        }
    }

    /**
     * Orders Long values ascending: -1 when the first is smaller, 0 when they are equal, 1
     * otherwise. A non-Long argument throws ClassCastException.
     */
    public class LongAscendingComparator implements Comparator {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public int compare(Object o1, Object o2) {
            Long first = (Long) o1;
            Long second = (Long) o2;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this, first, second});
            }
            int result = 1;
            if (second.longValue() > first.longValue()) {
                result = -1;
            } else if (second.longValue() >= first.longValue()) {
                result = 0;
            }
            return result;
        }
    }
}
