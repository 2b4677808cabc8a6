/*
 * Groups one show's schedules at a cinema into per-day tabs and derives per-tab flags for
 * promotions, special schedules and days that lie ahead. Each parse call first tags the cinema's
 * PromotionMo objects and the schedules in place. sortSchedule then fills scheduleMapByDate and
 * scheduleDate, and only after that are the tab flags computed from those two collections, so
 * grouping must run before any mark step. Shows in the small hours of a later day are filed under
 * the previous day's tab and flagged isZeroSchedule_Local, and parseThisDataWithGaiQian then trims
 * them from today's tab.
 */
package com.taobao.movie.android.integration.schedule.model;

import android.text.TextUtils;

import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.PromotionMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SpecialScheduleMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.appinfo.util.DateUtil;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.shawshank.time.ServerTime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 对于场次数据的处理
 * 1.展示当前影院上车拍的活动;
 * 2.区别当前是影院的场次，还是组合的场次
 * 3.场次日期，场次时间，上车拍，影院的标记
 */
public class ShowSchedules implements Serializable {

    /**
     * parseThisData clears these tab maps and resets the showHas flags before filling them again.
     */
    public LinkedHashMap<String, Boolean> dateTabHasActivity = new LinkedHashMap<>();
    public LinkedHashMap<String, Boolean> dateTabHasSpecialSchedules = new LinkedHashMap<>();
    public boolean showHasActivity = false;//true 表示进入排期，一开始应该显示有上车拍的场次
    public boolean showHasSpecialSchedule = false;//true 表示进入排期，有特殊场次

    /**
     * Keyed by date tab string. Every entry in scheduleDate has a non-null list here, though the
     * inserted today tab may be empty; the mark methods rely on this when they iterate without
     * null checks.
     */
    public LinkedHashMap<String, ArrayList<ScheduleMo>> scheduleMapByDate = new LinkedHashMap<>();
    /**
     * Same list object as showMo.schedules from the last parse. Its ScheduleMo entries are the
     * ones grouped in scheduleMapByDate, and isPreSchedule and isZeroSchedule_Local are set on
     * them in place.
     */
    public ArrayList<ScheduleMo> orgThisData;
    /**
     * Tab order is the order in which tabs are first met in the source list, with today's tab put
     * at index 0 when no schedule produced it.
     */
    public ArrayList<String> scheduleDate = new ArrayList<>(); // 按时间升序
    /**
     * Filled only by parseThisDataWithGaiQian, which overwrites entries tab by tab without
     * clearing the map first.
     */
    public LinkedHashMap<String, Boolean> dateTabXiaoShiOut = new LinkedHashMap<>();

    /******************普通数据处理**************************/
    public void parseThisData(ShowMo showMo, CinemaMo cinemaMo) {
        orgThisData = showMo.schedules;
        scheduleMapByDate.clear();
        scheduleDate.clear();

        // Promotion types and pre-schedule flags are set before grouping; sortSchedule must run
        // before the mark calls because they walk scheduleDate.
        markPromotionTag(cinemaMo);
        markPreScheduleTag(showMo.preScheduleDates, orgThisData);

        sortSchedule(orgThisData, scheduleMapByDate, scheduleDate);

        // Uses cinemaMo.activityMap as the lookup of promotion ids that count.
        markActivityTag(scheduleMapByDate, dateTabHasActivity, cinemaMo);
        markSpecialSchedulesTag(scheduleMapByDate, dateTabHasSpecialSchedules);

    }

    /**
     * Same steps as the other overload, except that a schedule's promotions count only when their
     * ids map to non-null values in promotionMoHashMap.
     */
    public void parseThisData(final CinemaMo cinemaMo, final ShowMo showMo, final Map<Long, PromotionMo> promotionMoHashMap) {
        orgThisData = showMo.schedules;
        scheduleMapByDate.clear();
        scheduleDate.clear();

        markPromotionTag(cinemaMo);
        markPreScheduleTag(showMo.preScheduleDates, orgThisData);

        sortSchedule(orgThisData, scheduleMapByDate, scheduleDate);

        markActivityTag(scheduleMapByDate, dateTabHasActivity, promotionMoHashMap);
        markSpecialSchedulesTag(scheduleMapByDate, dateTabHasSpecialSchedules);
    }


    /**
     * 总控制类
     *
     * @param cinemaMo
     * @param showMo
     * @param promotionMapById
     * @param currentTime
     */
    public void parseThisDataWithGaiQian(final CinemaMo cinemaMo, final ShowMo showMo, final Map<Long, PromotionMo> promotionMapById, final long currentTime) {
        // The activity and special-schedule flags are computed before today's trailing small-hours
        // schedules are removed, so they can still reflect removed entries.
        parseThisData(cinemaMo, showMo, promotionMapById);
        // Runs before the removal, so each tab's first schedule is read from the untrimmed lists.
        markXiaoShiOutTag(scheduleMapByDate, dateTabXiaoShiOut, currentTime);

        removeAllZeroScheduleByOutDay(scheduleMapByDate, scheduleDate, currentTime);
    }

    //取消过12点的场次，但是不取消今天过12点的场次
    private void removeAllZeroScheduleByOutDay(
        final LinkedHashMap<String, ArrayList<ScheduleMo>> scheduleMapByDates,
        ArrayList<String> scheduleDate, final long currentTime) {
        try {
            if (!DataUtil.isEmptyMap(scheduleMapByDate)) {
                String today = DateUtil.getDateTabString(currentTime, false);
                if (!TextUtils.isEmpty(today)) {
                    final ArrayList<ScheduleMo> todaySchedule = scheduleMapByDates.get(today);
                    if (!DataUtil.isEmpty(todaySchedule)) {
                        // Scans from the end and stops at the first ordinary schedule, so only the
                        // trailing run of flagged entries goes. This relies on those entries
                        // sitting at the tail, as they do when the source is in time order.
                        // Example: [18:00, 23:00, 01:00 flagged, 02:30 flagged] becomes [18:00,
                        // 23:00].
                        for (int i = todaySchedule.size() - 1; i >= 0; i--) {
                            if (todaySchedule.get(i).isZeroSchedule_Local) {
                                todaySchedule.remove(i);
                            } else {
                                break;
                            }
                        }
                    }

                    // An emptied tab is dropped from both collections unless its label starts with
                    // 今天, which keeps the today tab even with no schedules.
                    if (DataUtil.isEmpty(todaySchedule)) {
                        if (!today.startsWith("今天")) {
                            scheduleMapByDates.remove(today);
                            scheduleDate.remove(today);
                        }
                    }

                }
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, and removals already made stay in place.
            LogUtil.logException("removeAllZeroScheduleByOutDay", e);
        }
    }

    private void markXiaoShiOutTag(LinkedHashMap<String, ArrayList<ScheduleMo>> scheduleMapByDate, LinkedHashMap<String, Boolean> dateTabXiaoShiOut, long currentTime) {
        for (String date : scheduleDate) {
            final ArrayList<ScheduleMo> t = scheduleMapByDate.get(date);
            // With the current time at 10:00 today and a first show tomorrow at 09:00, tomorrow's
            // start (00:00) is later than now, so the result is true. Today's tab gives false, and
            // an empty list also gives false.
            dateTabXiaoShiOut.put(date, DataUtil.isEmpty(t) ? false : DateUtil.getDayStart(t.get(0).getShowTime()).getTime() > currentTime);
        }
    }

    /**
     * For each tab the flag turns true at the first schedule whose first partner lists a regular
     * or cinema-discount promotion with a non-null map entry. showHasActivity ends true if any tab
     * is true. Only partners[0] is read, so each schedule needs at least one partner.
     */
    private void markActivityTag(LinkedHashMap<String, ArrayList<ScheduleMo>> scheduleMapByDates,
        LinkedHashMap<String, Boolean> dateTabHasActivity,
        final Map<Long, PromotionMo> promotionMoHashMap) {
        dateTabHasActivity.clear();
        showHasActivity = false;
        for (String tab : scheduleDate) {
            boolean hasActivity = false;
            ArrayList<ScheduleMo> schedule = scheduleMapByDates.get(tab);
            for (ScheduleMo scheduleEntity : schedule) {
                //营销中包括上车拍，影院福利折扣，都算作当前场次拥有营销
                if (scheduleEntity.partners[0].activities != null &&
                    scheduleEntity.partners[0].activities.size() > 0) {
                    for (PromotionMo p : scheduleEntity.partners[0].activities) {
                        if (promotionMoHashMap.get(p.id) != null) {
                            hasActivity = true;
                            break;
                        }
                    }
                }
                // Leaves the schedule loop on the first hit, so the cinema-discount check is
                // skipped.
                if (hasActivity) {
                    break;
                }

                if (scheduleEntity.partners[0].cinemaDiscountActivities != null &&
                    scheduleEntity.partners[0].cinemaDiscountActivities.size() > 0) {
                    for (PromotionMo p : scheduleEntity.partners[0].cinemaDiscountActivities) {
                        if (promotionMoHashMap.get(p.id) != null) {
                            hasActivity = true;
                            break;
                        }
                    }
                }
                if (hasActivity) {
                    break;
                }

            }

            dateTabHasActivity.put(tab, hasActivity);
            showHasActivity = showHasActivity | hasActivity;
        }
    }

    private void markActivityTag(LinkedHashMap<String, ArrayList<ScheduleMo>> scheduleMapByDates,
        LinkedHashMap<String, Boolean> dateTabHasActivity, CinemaMo cinemaMo) {
        markActivityTag(scheduleMapByDates, dateTabHasActivity, cinemaMo.activityMap);
    }

    //优先级:上车拍>影院福利>找朋友
    private void markPromotionTag(CinemaMo cinemaMo) {
        if (!DataUtil.isEmpty(cinemaMo.activities)) {// 上车拍
            for (PromotionMo promotionMo : cinemaMo.activities) {
                // The outcomes are: extType 4 gives 5, otherwise onlyNew gives 0 and the rest give
                // 4. These values are written onto the cinema's own PromotionMo objects, so
                // callers see them afterwards.
                if (promotionMo.activityExtType == 4) {
                    promotionMo.Local_Promotion_Type = 5;
                } else {
                    if (promotionMo.onlyNew) {
                        promotionMo.Local_Promotion_Type = 0;
                    } else {
                        promotionMo.Local_Promotion_Type = 4;
                    }
                }
            }
        }

        if (!DataUtil.isEmpty(cinemaMo.cinemaDiscountActivities)) {//影院福利
            for (PromotionMo promotionMo : cinemaMo.cinemaDiscountActivities) {
                promotionMo.Local_Promotion_Type = 1;
            }
        }
        if (!DataUtil.isEmpty(cinemaMo.discountActivities)) {//找朋友
            for (PromotionMo promotionMo : cinemaMo.discountActivities) {
                promotionMo.Local_Promotion_Type = 2;
            }
        }
    }

    private void markPreScheduleTag(List<Long> preScheduleDates, ArrayList<ScheduleMo> scheduleEntities) {
        if (DataUtil.isEmpty(preScheduleDates) || DataUtil.isEmpty(scheduleEntities)) {
            return;
        }

        for (ScheduleMo s : scheduleEntities) {
            for (Long p : preScheduleDates) {
                // preScheduleDates are in seconds and showTime is in milliseconds, so each p marks
                // the 24-hour window [p*1000, (p+86400)*1000). For example, p = 86400 covers
                // 86,400,000 up to 172,800,000 ms. The flag is only set here, never cleared.
                if ((s.getShowTime().getTime() >= (p * 1000)) && (s.getShowTime().getTime() < ((p + 60 * 60 * 24) * 1000))) {
                    s.isPreSchedule = true;
                }
            }
        }

    }

    private void markSpecialSchedulesTag(LinkedHashMap<String, ArrayList<ScheduleMo>> scheduleMapByDates, LinkedHashMap<String, Boolean> dateTabHasSpecialSchedules) {
        dateTabHasSpecialSchedules.clear();
        showHasSpecialSchedule = false;
        for (String tab : scheduleDate) {
            boolean hasSpecialTag = false;
            ArrayList<ScheduleMo> schedule = scheduleMapByDates.get(tab);
            for (ScheduleMo scheduleEntity : schedule) {
                if (!DataUtil.isEmpty(scheduleEntity.specialSchedules)) {
                    for (SpecialScheduleMo s : scheduleEntity.specialSchedules) {
                        // A special schedule of type 1 does not count; any other type marks the
                        // tab.
                        if (s.type != 1) {
                            hasSpecialTag = true;
                            break;
                        }
                    }

                    if (hasSpecialTag) {
                        break;
                    }
                }
            } //这里需要找到首个展示的tab展示到场次
            dateTabHasSpecialSchedules.put(tab, hasSpecialTag);
            showHasSpecialSchedule = showHasSpecialSchedule | hasSpecialTag;
        }

    }

    private void sortSchedule(ArrayList<ScheduleMo> source, HashMap<String, ArrayList<ScheduleMo>> groupByDate, ArrayList<String> group) {
        // Start of the current server day in ms, used to tell past small-hours shows from upcoming
        // ones.
        final long today = DateUtil.getDayStart(new Date(ServerTime.getServerTime())).getTime();
        boolean isToday = false;
        if (source != null && source.size() > 0) {
            for (ScheduleMo scheduleEntity : source) {
                String day;
                //如果今天是过12点以后，而且已经有场次数据，则今天就是将要结束的日期；否则取场次的日期
                if (DateUtil.isToday(scheduleEntity.getShowTime().getTime()) || !DateUtil.isBeforeHourOfDay(scheduleEntity.getShowTime().getTime(),
                    6)) {
                    // Shows on today's date, or not before hour 6 according to isBeforeHourOfDay,
                    // keep their own date's tab.
                    day = DateUtil.getDateTabString(scheduleEntity.getShowTime().getTime(), false);
                } else {
                    if (today > scheduleEntity.getShowTime().getTime()) { //如果场次时间小于当前时间，按照本日的时间来处理
                        day = DateUtil.getDateTabString(scheduleEntity.getShowTime().getTime(), false);
                    } else {//否则按照前一天的时间来进行处理
                        // An upcoming show before hour 6 on a later day, such as 02:00 tomorrow,
                        // is filed under the previous date's tab (today's in that case). It is
                        // also flagged so that removeAllZeroScheduleByOutDay can find it.
                        day = DateUtil.getPreviousDateTabString(scheduleEntity.getShowTime().getTime(), 6);
                        scheduleEntity.isZeroSchedule_Local = true;//本地标记0点前的所有场次都有服务器返回并且在前端确认过的
                    }
                }

                // The 今天 prefix marks the current day's tab; if no schedule produces one, an empty
                // tab is added below.
                if (day.startsWith("今天")) {
                    isToday = true;
                }

                ArrayList<ScheduleMo> scheduleEntityArrayList = groupByDate.get(day);
                // A new tab is appended to group the first time it is seen, so tab order follows
                // source order.
                if (scheduleEntityArrayList == null) {
                    scheduleEntityArrayList = new ArrayList<>();
                    groupByDate.put(day, scheduleEntityArrayList);
                    group.add(day);
                }

                scheduleEntityArrayList.add(scheduleEntity);
            }
        }

        if (!isToday) { // 如果没有今天的场次
            String lastDay = DateUtil.getDateTabString(ServerTime.getServerTime(), false);
            groupByDate.put(lastDay, new ArrayList<>());
            // Inserted at index 0 with an empty list, so each parse has a today tab first even
            // when there are no shows today.
            group.add(0, lastDay);
        }
    }


}
