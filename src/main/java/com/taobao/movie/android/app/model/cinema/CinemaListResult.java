/*
 * Keeps a cinema list built up page by page, plus the filter choices taken from the server's
 * filter block. updateFromListInfo merges each response into this object. It drops old data when
 * the request conditions change or on page one, appends the cinemas, and rebuilds lookup maps
 * between labels and values. isFilterApplicable later uses those maps to fill in request params
 * and to decide whether the held data still fits a request. filter.parseDone stays false while the
 * maps are rebuilt, so that check fails during the rebuild. CinemaPriceComparator orders cinemas
 * with alwaysGO ones first, then by price.
 */
package com.taobao.movie.android.app.model.cinema;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.util.LunarNewYearBiz;
import com.taobao.movie.android.integration.oscar.model.CinemaFilter;
import com.taobao.movie.android.integration.oscar.model.CinemaMap;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaListInfo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.android.utils.OscarUtilV2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class CinemaListResult {
    /**
     * When InstrumentAPI reports support for a method's key on this flag, that method hands its
     * arguments to surgeon$dispatch and skips its own body.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Set at the end of each accepted merge; while true, isFilterApplicable always returns false.
     */
    public boolean hasMore;

    public CinemaFilter filter = new CinemaFilter();

    public List<String> regionNames = new ArrayList<>();

    /**
     * Rebuilt from filter.regionNames with a leading "不限区域" entry whose key is empty; regionNames
     * holds the same names without it.
     */
    public List<CinemaFilter.Area> areas = new ArrayList<>();

    public ArrayList<CinemaMo> cinemas = new ArrayList<>();

    /**
     * 日历
     */
    public LinkedHashMap<String, Long> dateTimestamps = new LinkedHashMap<>();

    /**
     * 是否是预购片
     */
    public HashMap<String, Boolean> preScheduleDateFlags = new HashMap<>();

    /**
     * 日历状态,其中 key 是格式化好的日期;value 是 supportDateMap 中 tagUrl 配置的 URL
     */
    public HashMap<String, String> dateTagUrls = new HashMap<>();
    /**
     * Time-slot description to range, and timeRangeDescs the reverse; neither holds the "不限时段"
     * entry inserted into filter.timeMap.
     */
    public LinkedHashMap<String, String> timeRangeMap = new LinkedHashMap<>();
    /**
     * Feature description to support code, with featureDescs as the reverse; a repeated
     * description or code keeps the last one put.
     */
    public LinkedHashMap<String, Integer> featureCodes = new LinkedHashMap<>();
    public LinkedHashMap<String, String> timeRangeDescs = new LinkedHashMap<>();
    public LinkedHashMap<Integer, String> featureDescs = new LinkedHashMap<>();

    public CinemaListResult() {
    }


    /**
     * 判断传入的筛选条件是否与当前数据的筛选条件一致,
     * 并根据当前数据补全 params 中的 supportCode、chooseDate、timeRange
     *
     * @param params 筛选条件
     */
    public boolean isFilterApplicable(FilterParams params) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (boolean) surgeon.surgeon$dispatch("6", new Object[]{this, params});
        }
        // Data with more pages pending, or a request that carries a time description, is never
        // treated as reusable.
        if (hasMore || !FilterParams.isTimeDescEmpty(params)) {
            return false;
        }
        // 没有 filter,或 filter 已解析且为空
        if (filter == null || (filter.parseDone && filter.isEmpty())) {
            return true;
        }
        // Default params, or a filter whose maps are mid-rebuild, cannot be checked against the
        // lookup maps.
        if (FilterParams.isDefault(params) || !filter.parseDone) {
            return false;
        }
        // A label missing from the maps resolves to 0 or null, which then only matches an unset
        // filter field.
        Integer supportCode = featureCodes.get(params.supportDesc);
        params.supportCode = supportCode == null ? 0 : supportCode;
        Long chooseDate = dateTimestamps.get(params.dateKey);
        params.chooseDate = chooseDate == null ? 0L : chooseDate;
        params.timeRange = timeRangeMap.get(params.timeDesc);
        // Each filter field that is unset (empty, or at most 0) accepts any value; a set field
        // must match exactly. For example, filter.support 0 accepts supportCode 5, but
        // filter.support 3 rejects it.
        return (TextUtils.isEmpty(filter.regionName) || TextUtils.equals(filter.regionName, params.regionName))
                && (filter.support <= 0 || filter.support == params.supportCode)
                && (filter.chooseDate <= 0L || filter.chooseDate == params.chooseDate)
                && (TextUtils.isEmpty(filter.time) || TextUtils.equals(filter.time, params.timeRange))
                && TextUtils.isEmpty(params.timeDesc)
                && TextUtils.equals(params.memberSupport, filter.memberSupport)
                && TextUtils.equals(params.brandCode, filter.brandCode);
    }

    /**
     * 条件相同才适用
     */
    public static boolean matchesFilter(FilterParams params, CinemaFilter filter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (boolean) surgeon.surgeon$dispatch("7", new Object[]{params, filter});
        }
        // Both null matches. With null params, the filter must have no region, time, date or
        // support set. Otherwise region, support code, date and time range must all be equal;
        // memberSupport and brandCode are not compared here.
        return (params == null && filter == null)
                || (params == null ? TextUtils.isEmpty(filter.regionName) && TextUtils.isEmpty(filter.time)
                && filter.chooseDate <= 0 && filter.support <= 0
                : TextUtils.equals(params.regionName, filter.regionName)
                && params.supportCode == filter.support && params.chooseDate == filter.chooseDate
                && TextUtils.equals(params.timeRange, filter.time));
    }

    /**
     * 合并,如果当前数据条件和已有数据条件无交集,则清空已有数据
     */
    public void updateFromListInfo(FilterParams p, CinemaListInfo uiInfo, int page, boolean needAutoZeroSchedule) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, p, uiInfo, page, needAutoZeroSchedule});
            return;
        }
        long startTime = System.currentTimeMillis();
        // Every later step compares against the normalized params, not the raw p.
        FilterParams params = FilterParams.normalize(p, needAutoZeroSchedule);
        // Page 1 always starts fresh, and so does any request whose conditions differ from the
        // held filter.
        if (!matchesFilter(params, filter) || 1 == page) {
            clearResults();
        }
        CinemaMap cinemaMap = uiInfo.cinemaMap;
        if (cinemaMap == null) {
            return;
        }
        //和请求条件不一致的结果就不要了
        if (matchesFilter(params, cinemaMap.cinemaFilter)) {
            filter = uiInfo.cinemaMap.cinemaFilter;
            // Marks the maps as not ready until the rebuild below ends.
            filter.parseDone = false;
            if (uiInfo.cinemaMap.mtopCinemas != null) {
                // Schedules are split per day before the cinemas are appended, so the list only
                // holds prepared cinemas.
                if (needAutoZeroSchedule) {
                    for (CinemaMo cinemasMo : uiInfo.cinemaMap.mtopCinemas) {
                        initFastSchedule(cinemasMo);
                    }
                }
                cinemas.addAll(uiInfo.cinemaMap.mtopCinemas);
            }

            regionNames.clear();
            areas.clear();
            if (filter.regionNames != null) {
                areas.add(new CinemaFilter.Area("", "不限区域"));
                for (int i = 0; i < filter.regionNames.size(); i++) {
                    areas.add(new CinemaFilter.Area(filter.regionNames.get(i),
                            filter.regionNames.get(i)));
                }
                regionNames.addAll(filter.regionNames);
            }
            dateTimestamps.clear();
            preScheduleDateFlags.clear();
            dateTagUrls.clear();
            if (filter.supportDates == null) {
                filter.supportDates = new ArrayList<>();
            }
            // Adds the requested date to the calendar when the server left it out, so the current
            // choice still shows.
            if (params.chooseDate > 0 && !filter.supportDates.contains(params.chooseDate)) {
                filter.supportDates.add(params.chooseDate);
            }
            for (Long dateTimestamp : filter.supportDates) {
                if (dateTimestamp != null) {
                    // Timestamps here are in seconds; multiplying by 1000 gives the milliseconds
                    // the formatter and DateUtil take.
                    String dateKey = LunarNewYearBiz.getInstance().formatDate(dateTimestamp * 1000, false);
                    dateTimestamps.put(dateKey, dateTimestamp);
                    if (!DataUtil.isEmpty(uiInfo.cinemaMap.preScheduleDates)) {
                        for (Long pd : uiInfo.cinemaMap.preScheduleDates) {
                            // Each pre-sale date is compared by day, not by exact time, against
                            // each calendar date.
                            if (DateUtil.isSameDay(dateTimestamp * 1000, pd * 1000)) {
                                /**
                                 * 哪一天是预购片
                                 */
                                preScheduleDateFlags.put(dateKey, true);
                            }
                        }
                    }
                    // Only a date whose supportDateMap entry has a non-null "tagUrl" gets a tag
                    // URL.
                    if (!DataUtil.isMapEmpty(filter.supportDateMap) && filter.supportDateMap.get(dateKey) != null && filter.supportDateMap.get(dateKey).get("tagUrl") != null) {
                        dateTagUrls.put(dateKey, filter.supportDateMap.get(dateKey).get("tagUrl"));
                    }
                }
            }

            featureCodes.clear();
            featureDescs.clear();
            if (filter.supports != null) {
                for (CinemaFilter.SupportFeature supportFeature : filter.supports) {
                    featureCodes.put(supportFeature.desc, supportFeature.supportCode);
                    featureDescs.put(supportFeature.supportCode, supportFeature.desc);
                }
            }

            timeRangeMap.clear();
            timeRangeDescs.clear();
            if (filter.timeMap != null) {
                for (CinemaFilter.TimeMap tm : filter.timeMap) {
                    timeRangeMap.put(tm.desc, tm.timeRange);
                    timeRangeDescs.put(tm.timeRange, tm.desc);
                }
                // The "不限时段" placeholder with an empty range goes in after the maps are filled, so
                // the maps never hold it.
                CinemaFilter.TimeMap tm = new CinemaFilter.TimeMap("", "不限时段");
                filter.timeMap.add(0, tm);
            }

            if (!DataUtil.isEmpty(filter.brandSupports)) {
                // The "全部" brand at index 0 carries the summed count. For example, brands with
                // counts 3 and 5 give it 8.
                int count = 0;
                for (CinemaFilter.Brand brand : filter.brandSupports) {
                    count += brand.count;
                }
                CinemaFilter.Brand brand = new CinemaFilter.Brand("", "全部", count);
                filter.brandSupports.add(0, brand);
            }

            // More pages remain when the total differs from the cinemas held so far and this page
            // had at least 10 cinemas, or none were sent. For example, totalCount 25 with 20 held
            // after a full page of 10 gives true.
            hasMore = uiInfo.cinemaMap.totalCount != cinemas.size()
                    && (uiInfo.cinemaMap.mtopCinemas == null || uiInfo.cinemaMap.mtopCinemas.size() >= 10);
            // Set only here, after every map is rebuilt, which lets isFilterApplicable compare
            // again.
            filter.parseDone = true;
        }
        LogUtil.debug("CinemaListResult", "parse cinema list, time = " + (System.currentTimeMillis() - startTime));
    }

    public void clearResults() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        hasMore = false;
        // A fresh filter leaves parseDone at whatever CinemaFilter starts with.
        filter = new CinemaFilter();
        cinemas.clear();

        dateTimestamps.clear();
        preScheduleDateFlags.clear();
        dateTagUrls.clear();

        timeRangeMap.clear();
        featureCodes.clear();

        regionNames.clear();
        areas.clear();

        timeRangeDescs.clear();
        featureDescs.clear();
    }

    public static class CinemaPriceComparator implements Comparator {
        private static transient ISurgeon $surgeonFlag;

        public CinemaPriceComparator(long mTime) {

        }

        @Override
        public int compare(Object o, Object t1) {

            CinemaMo lhs = (CinemaMo) o;
            CinemaMo rhs = (CinemaMo) t1;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (int) surgeon.surgeon$dispatch("1", new Object[]{this, lhs, rhs});
            }
            // A cinema with alwaysGO set sorts before one without. When both or neither have it,
            // the lower noShowDisplayPrice comes first.
            int result = lhs.alwaysGO && rhs.alwaysGO ? compareNoShowPrice(lhs, rhs) :
                    (lhs.alwaysGO ? -1 : (rhs.alwaysGO ? 1 : compareNoShowPrice(lhs, rhs)));
            return result;
        }

        int compareNoShowPrice(CinemaMo lhs, CinemaMo rhs) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (int) surgeon.surgeon$dispatch("2", new Object[]{this, lhs, rhs});
            }
            // Prices are cast to long before comparing, and the result is only -1, 0 or 1.
            long lhsPrice = (long) lhs.noShowDisplayPrice;
            long rhsPrice = (long) rhs.noShowDisplayPrice;
            return lhsPrice > rhsPrice ? 1 : (lhsPrice < rhsPrice ? -1 : 0);
        }
    }

    /**
     * 按影院支持的日期初始化场次数据
     */
    private void initFastSchedule(CinemaMo cinemasMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, cinemasMo});
            return;
        }
        // Cinemas with no supportDate are left untouched, so fastSchedule_Local stays as it was.
        if (cinemasMo != null && !DataUtil.isEmpty(cinemasMo.supportDate)) {
            cinemasMo.fastSchedule_Local = new LinkedHashMap<>();
            for (Long supportDate : cinemasMo.supportDate) {
                // Keyed by the date in seconds, in supportDate order; each day's list comes from
                // genDaySchedules with a cap of 7.
                cinemasMo.fastSchedule_Local.put(supportDate, genDaySchedules(cinemasMo, supportDate, 7));
            }
        }
    }

    /**
     * 返回指定日期的场次,数量超过 maxCount 后停止
     *
     * @param cinema      影院
     * @param supportDate 日期,单位秒
     * @param maxCount    场次数量上限
     */
    private List<ScheduleMo> genDaySchedules(CinemaMo cinema, long supportDate, int maxCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (List<ScheduleMo>) surgeon.surgeon$dispatch("4", new Object[]{this, cinema, supportDate, maxCount});
        }
        List<ScheduleMo> scheduleMoList = new ArrayList<>();

        // Only the first show's schedules are read; with no shows, the result is an empty list.
        if (cinema.shows != null && cinema.shows.size() > 0 && cinema.shows.get(0).schedules != null) {

            int totalCount = 0;

            for (ScheduleMo scheduleMo : cinema.shows.get(0).schedules) {
                // For today, any same-day show that OscarUtilV2.isAvailableAfter accepts for the
                // close time counts. For other days, same-day shows before hour 6 are left out.
                if (DateUtil.isToday(1000 * supportDate)) {
                    if (DateUtil.isSameDay(1000 * supportDate, scheduleMo.getShowTime().getTime()) && OscarUtilV2.isAvailableAfter(scheduleMo, cinema.scheduleCloseTime)) {
                        scheduleMo.isZeroSchedule_Local = false;
                        scheduleMoList.add(scheduleMo);
                        // The count rises after each add and the loop stops once it goes past
                        // maxCount. So with maxCount 7, the loop breaks right after the 8th show
                        // is added, and 8 are returned.
                        if (++totalCount > maxCount)
                            break;
                    } else if (DateUtil.isNextDayBeforeHour(1000 * supportDate, scheduleMo.getShowTime().getTime(), 6) && OscarUtilV2.isAvailableAfter(scheduleMo, cinema.scheduleCloseTime)) {
                        scheduleMo.isZeroSchedule_Local = true;
                        scheduleMoList.add(scheduleMo);
                        if (++totalCount > maxCount)
                            break;
                    }
                } else {
                    // The isBeforeHour check keeps this date's own early-morning shows out, since
                    // the previous date's list takes them as its next-day shows.
                    if (DateUtil.isSameDay(1000 * supportDate, scheduleMo.getShowTime().getTime()) && !DateUtil.isBeforeHour(scheduleMo.getShowTime().getTime(), 6) && OscarUtilV2.isAvailableAfter(scheduleMo, cinema.scheduleCloseTime)) {
                        scheduleMo.isZeroSchedule_Local = false;
                        scheduleMoList.add(scheduleMo);

                        if (++totalCount > maxCount)
                            break;
                    } else if (DateUtil.isNextDayBeforeHour(1000 * supportDate, scheduleMo.getShowTime().getTime(), 6) && OscarUtilV2.isAvailableAfter(scheduleMo, cinema.scheduleCloseTime)) {
                        scheduleMo.isZeroSchedule_Local = true;
                        scheduleMoList.add(scheduleMo);

                        if (++totalCount > maxCount)
                            break;
                    }
                }
            }
        }
        return scheduleMoList;
    }

    public boolean hasCinemas() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (boolean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return cinemas.size() > 0;
    }
}
