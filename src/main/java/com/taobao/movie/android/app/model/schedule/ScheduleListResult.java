/*
 * Holds a schedule page response and derives views for the selected film and date tab. parseData
 * stores the response and prunes it in place using the comma-separated filterShowIds and
 * filterScheduleIds. resetShowData then builds one date tab and one daily page per day of the
 * selected film, and resetScheduleData picks the selected day and its banners. Finally, announce
 * items receive the shared activity and coupon maps. The film and date setters rerun the selection
 * steps, so the filters must be set before parseData, and setLayoutType must be called before the
 * pages are built. Every method except the constructor first defers to $surgeonFlag when
 * InstrumentAPI.support accepts its key.
 */
package com.taobao.movie.android.app.model.schedule;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.viewmodel.CouponItemVO;
import com.taobao.movie.android.integration.oscar.viewmodel.CouponPopupItemVO;
import com.taobao.movie.android.integration.oscar.viewmodel.PromotionItemVO;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageCinemaViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageDailySchedulePageViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageDateTabViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageOneDayScheduleViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageScheduleViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageShowViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.response.SchedulePageResponseViewMo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.CollectionUtils6;
import com.taobao.movie.android.app.presenter.schedule.ScheduleDateUtil;

public class ScheduleListResult implements Serializable {

    private static transient ISurgeon $surgeonFlag;
    public SchedulePageResponseViewMo responseViewMo;//基本全部数据
    public SchedulePageShowViewMo currentShowMo;//当前选的电影
    public SchedulePageCinemaViewMo currentCinemaMo;//当前选的影院

    public List<SchedulePageOneDayScheduleViewMo> currentShowAllSchedules;//当前的全部排期
    public List<SchedulePageDailySchedulePageViewMo> SchedulePageDailySchedulePageViewMos;//当前的全部排期
    public List<SchedulePageDateTabViewMo> currentShowAllDateTabs;//当前的全部时间tab

    public SchedulePageOneDayScheduleViewMo currentDaySchedules;//当前时间tab选中的排期
    public List<SchedulePageNotifyBannerViewMo> currentDayActivities;//当前时间tab的活动

    /**
     * Comma-separated whitelists read only during parseData. When one is null or empty, its filter
     * is skipped.
     */
    public String filterShowIds;
    public String filterScheduleIds;
    /**
     * Set by setLayoutType and copied into each daily page by resetShowData.
     */
    public String outScheduleHall;
    public String outScheduleVersion;
    private String festivalTip;//节日title

    public boolean isPresale = false;
    public boolean isGaiQian = false;
    /**
     * Neither index is range-checked when set. An index past the end leaves the previous selection
     * in place.
     */
    private int currentFilmIndex = 0;//当前选择的电影tab下标
    private int currentDateIndex = 0;//当前选择的时间tab下标

    private int layoutType;

    //0 加片包 1 预售 2 二刷 3 约影
    public void setLayoutType(int type, String version, String hall) {
        if(InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, type, version, hall});
            return;
        }
        // Values are stored only. Existing daily pages keep the old values until resetShowData
        // runs again, as it does in parseData and setCurrentFilmIndex.
        layoutType = type;
        outScheduleHall = hall;
        outScheduleVersion = version;
    }

    /**
     * Fills the fields with fresh, empty instances so they are non-null before the first
     * parseData. currentShowMo, festivalTip and the filter strings stay null until set.
     */
    public ScheduleListResult() {
        currentDateIndex = 0;
        currentFilmIndex = 0;
        responseViewMo = new SchedulePageResponseViewMo();
        currentCinemaMo = new SchedulePageCinemaViewMo();

        currentShowAllSchedules = new ArrayList<>();
        SchedulePageDailySchedulePageViewMos = new ArrayList<>();
        currentShowAllDateTabs=new ArrayList<>();

        currentDaySchedules = new SchedulePageOneDayScheduleViewMo();
        currentDayActivities = new ArrayList<>();

    }

    /**
     * Synchronized, as is filterDataByOutParams, which it calls. The response's own show list and
     * schedule map are modified in place.
     */
    public synchronized void parseData(SchedulePageResponseViewMo responseViewMo) {
        if(InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, responseViewMo});
            return;
        }
        this.responseViewMo = responseViewMo;
        // A null response is replaced by an empty one, and the method returns before any derived
        // field is rebuilt. currentShowMo, the tabs and the pages therefore keep their earlier
        // contents.
        if (responseViewMo == null) {
            this.responseViewMo = new SchedulePageResponseViewMo();
            return;
        }
        // Filtering runs first so that show selection, the schedule lookup and the daily pages all
        // work on the pruned lists.
        filterDataByOutParams(responseViewMo);
        //获取当前选择film和date
        SchedulePageCinemaViewMo cinemaViewMo = responseViewMo.cinemaVo;
        if (cinemaViewMo != null) {
            // Copies the response-level statistic onto the cinema view so that it travels with
            // currentCinemaMo.
            cinemaViewMo.evaluateStatisticInfo = responseViewMo.evaluateStatisticInfo;
        }
        // This can set currentCinemaMo to null, replacing the empty instance from the constructor.
        currentCinemaMo = cinemaViewMo;
        // Must be read before resetShowData, which copies festivalTip into every daily page.
        festivalTip = responseViewMo.festivalTip;
        // Show data is rebuilt first because resetScheduleData reads the currentShowAllSchedules
        // that resetShowData sets. The indices are not reset here, so a re-parse keeps the current
        // film and date positions.
        resetShowData();
        resetScheduleData(); //解析数据
        // Runs last, after the banners have been collected from the same announceVos objects.
        queryAnnounceObjectsAndSetAnnounceVos();
    }

    /**
     * Links each announce item to the response's shared announceMap. A promotion receives
     * activityMap. A coupon item receives couponMap once for each of its four id lists, together
     * with the matching coupon list, so all four resolve against the same map.
     */
    private void queryAnnounceObjectsAndSetAnnounceVos() {
        if(InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        if (CollectionUtils6.w(responseViewMo.announceVos)) {
            return;
        }
        if (responseViewMo.announceMap == null) {
            return;
        }

        for (SchedulePageNotifyBannerViewMo announceObject : responseViewMo.announceVos) {
            // Null entries and entries without a coupon popup are skipped instead of stopping the
            // loop.
            if (announceObject == null || announceObject.couponPopupItemVO == null) {
                continue;
            }
            if (announceObject.couponPopupItemVO.promotionItemVO != null) {
                announceObject.couponPopupItemVO.promotionItemVO.setLocalActivityList(responseViewMo.announceMap.activityMap);
            }
            if (announceObject.couponPopupItemVO.couponItemVO != null) {
                announceObject.couponPopupItemVO.couponItemVO.setLocalExchangeableCoupons(
                        responseViewMo.announceMap.couponMap,
                        announceObject.couponPopupItemVO.couponItemVO.exchangeableCouponIds,
                        announceObject.couponPopupItemVO.couponItemVO.exchangeableCoupons
                );
                announceObject.couponPopupItemVO.couponItemVO.setLocalExchangeableCoupons(
                        responseViewMo.announceMap.couponMap,
                        announceObject.couponPopupItemVO.couponItemVO.existCouponIds,
                        announceObject.couponPopupItemVO.couponItemVO.existCoupons
                );
                announceObject.couponPopupItemVO.couponItemVO.setLocalExchangeableCoupons(
                        responseViewMo.announceMap.couponMap,
                        announceObject.couponPopupItemVO.couponItemVO.availableCouponIds,
                        announceObject.couponPopupItemVO.couponItemVO.availableCoupons
                );
                announceObject.couponPopupItemVO.couponItemVO.setLocalExchangeableCoupons(
                        responseViewMo.announceMap.couponMap,
                        announceObject.couponPopupItemVO.couponItemVO.luckCouponIds,
                        announceObject.couponPopupItemVO.couponItemVO.luckCoupons
                );
            }
        }
    }

    public void setCurrentFilmIndex(int index) {
        if(InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, index});
            return;
        }
        // Changing film resets the date tab to 0, because the old index points into another film's
        // day list. Both derived sets are then rebuilt, shows before schedules.
        this.currentFilmIndex = index;
        currentDateIndex = 0;
        resetShowData();
        resetScheduleData();
    }

    public int getCurrentFilmIndex() {
        if(InstrumentAPI.support($surgeonFlag, "3")) {
            return (int)$surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        return currentFilmIndex;
    }

    public void setCurrentDateTabIndex(int index) {
        if(InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, index});
            return;
        }
        // Only the day selection is rebuilt; the film's tabs and daily pages stay as they are.
        this.currentDateIndex = index;
        resetScheduleData();
    }

    public int getCurrentDateTabIndex() {
        if(InstrumentAPI.support($surgeonFlag, "5")) {
            return (int)$surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        }
        return currentDateIndex;
    }

    /**
     * 重置:当前电影排期模块的所有数据
     */
    public void resetShowData() {
        if(InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // Selects the show at currentFilmIndex. When the index is past the end, currentShowMo
        // keeps whatever it held before.
        if (!CollectionUtils6.w(responseViewMo.showVos)&&currentFilmIndex<responseViewMo.showVos.size()) {
            currentShowMo = responseViewMo.showVos.get(currentFilmIndex);
        }
        if(!CollectionUtils6.x(responseViewMo.showScheduleMap)){
            if(currentShowMo!=null) {
                // A Map lookup by showId returns null when the map lacks that id.
                currentShowAllSchedules = responseViewMo.showScheduleMap.get(currentShowMo.showId);
            }
        }

        // Rebuilds the tabs and daily pages from scratch, one of each per day, in list order. For
        // example, three days give three tabs and three pages at matching positions. If this guard
        // fails, the previous tabs and pages are left untouched.
        if (!CollectionUtils6.x(responseViewMo.showScheduleMap) && currentShowMo != null) {
            currentShowAllDateTabs.clear();
            SchedulePageDailySchedulePageViewMos.clear();
            currentShowAllSchedules = responseViewMo.showScheduleMap.get(currentShowMo.showId);
            if (!CollectionUtils6.w(currentShowAllSchedules)) {
                for (int j = 0; j < currentShowAllSchedules.size(); j++) {
                    SchedulePageDailySchedulePageViewMo mod=new SchedulePageDailySchedulePageViewMo();
                    SchedulePageOneDayScheduleViewMo vo = currentShowAllSchedules.get(j);
                    List<SchedulePageNotifyBannerViewMo> banners = new ArrayList<>();
                    SchedulePageDateTabViewMo dateTabViewMo = new SchedulePageDateTabViewMo(vo);
                    currentShowAllDateTabs.add(dateTabViewMo);

                    // A day's banners are the announceVos whose announceId appears in that day's
                    // announceIds, kept in announceVos order. For example, ids [a2] checked
                    // against announces a1, a2 and a3 yield just a2.
                    if (!CollectionUtils6.w(vo.announceIds) && !CollectionUtils6.w(responseViewMo.announceVos)) {
                        for (SchedulePageNotifyBannerViewMo notifyBannerViewMo : responseViewMo.announceVos) {
                            if (vo.announceIds.contains(notifyBannerViewMo.announceId)) {
                                banners.add(notifyBannerViewMo);
                            }
                        }
                    }
                    // Each page carries the whole response plus the layout, hall, version and
                    // festival values that are current at build time.
                    mod.schedulePageOneDayScheduleViewMo=vo;
                    mod.schedulePageNotifyBannerViewMos=banners;
                    mod.scheduleSaleItem=responseViewMo.saleItem;
                    mod.responseViewMo=responseViewMo;
                    mod.layoutType=layoutType;
                    mod.outScheduleHall=outScheduleHall;
                    mod.outScheduleVersion=outScheduleVersion;
                    mod.festivalTip=festivalTip;
                    SchedulePageDailySchedulePageViewMos.add(mod);
                }
            }
        }
    }

    /**
     * 重置:当前日期tab的向关的排期数据
     */
    private void resetScheduleData() {
        if(InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        // Takes the day at currentDateIndex and refills currentDayActivities using the same
        // announceId match as the daily banners. An index past the end changes nothing.
        if (!CollectionUtils6.w(currentShowAllSchedules)&&currentDateIndex<currentShowAllSchedules.size()) {
            currentDaySchedules = currentShowAllSchedules.get(currentDateIndex);
            // The list is cleared in place rather than replaced, so anything holding this list
            // sees the new contents.
            currentDayActivities.clear();
            if (!CollectionUtils6.w(currentDaySchedules.announceIds) && !CollectionUtils6.w(
                    responseViewMo.announceVos)) {
                for (SchedulePageNotifyBannerViewMo announceViewMo : responseViewMo.announceVos) {
                    if (currentDaySchedules.announceIds.contains(announceViewMo.announceId)) {
                        currentDayActivities.add(announceViewMo);
                    }
                }
            }
        }
    }

    /**
     * Applies the whitelists to the response in place. For example, filterShowIds "A,C" against
     * shows A, B and C leaves A and C. String.split drops trailing empty pieces, so "A," keeps
     * only A.
     */
    private synchronized void filterDataByOutParams(SchedulePageResponseViewMo responseViewMo) {
        if(InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, responseViewMo});
            return;
        }
        if (!TextUtils.isEmpty(filterShowIds)) {
            String[] showIds = filterShowIds.split(",");
            doFilterShows(showIds, responseViewMo.showVos);
        }

        if (!TextUtils.isEmpty(filterScheduleIds)) {
            String[] scheduleIds = filterScheduleIds.split(",");
            doFilterSchedules(scheduleIds, responseViewMo.showScheduleMap);
        }
    }

    /**
     * Keeps only shows whose showId equals one of the ids. An id string made only of commas splits
     * into no ids and removes every show.
     */
    private void doFilterShows(String[] showIds, List<SchedulePageShowViewMo> showViewMos) {
        if(InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this, showIds, showViewMos});
            return;
        }
        if (showViewMos == null) {
            return;
        }

        // Iterating from the end lets remove(k) run without shifting entries that have not been
        // visited yet.
        for (int k = showViewMos.size() - 1; k >= 0; k--) {
            boolean toDelete = true;
            SchedulePageShowViewMo item = showViewMos.get(k);

            for (String showId : showIds) {
                if (TextUtils.equals(item.showId, showId)) {
                    toDelete = false;
                    break;
                }
            }

            if (toDelete) {
                showViewMos.remove(k);
            }
        }
    }

    /**
     * For every film and every day, removes the schedules whose scheduleId is not listed. Days and
     * films are kept even when emptied. Only the list values change, never the map's keys, which
     * is why iterating keySet while editing is allowed.
     */
    private void doFilterSchedules(String[] scheduleIds, Map<String, List<SchedulePageOneDayScheduleViewMo>>
            showScheduleMap) {
        if(InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, scheduleIds, showScheduleMap});
            return;
        }
        if (CollectionUtils6.x(showScheduleMap)) {
            return;
        }

        Set<String> keySet = showScheduleMap.keySet();
        for (String key : keySet) {
            List<SchedulePageOneDayScheduleViewMo> schedules = showScheduleMap.get(key);
            if (CollectionUtils6.w(schedules)) {
                continue;
            }

            for (int i = schedules.size() - 1; i >= 0; i--) {
                SchedulePageOneDayScheduleViewMo daySchedules = schedules.get(i);
                if (CollectionUtils6.w(daySchedules.scheduleVos)) {
                    continue;
                }

                // Runs backward so that remove(j) does not skip the following schedule.
                for (int j = daySchedules.scheduleVos.size() - 1; j >= 0; j--) {
                    boolean toDelete = true;
                    String id = daySchedules.scheduleVos.get(j).scheduleId;
                    for (String scheduleId : scheduleIds) {
                        if (TextUtils.equals(id, scheduleId)) {
                            toDelete = false;
                            break;
                        }
                    }
                    if (toDelete) {
                        daySchedules.scheduleVos.remove(j);
                    }
                }
            }
        }
    }

    /**
     * Returns the id of the first schedule, among the days of the outMovieId film, whose hallName
     * or showVersion contains the text <b; otherwise it returns null. It needs a non-empty
     * scheduleId and at least one of hallSupport or versionCode. When outCinemaTabSelect parses to
     * a positive day, only days on that date are searched.
     */
    public String filterPreScheduleId(ScheduleListParams listParams, String scheduleId) {
        if(InstrumentAPI.support($surgeonFlag, "12")) {
            return (String)$surgeonFlag.surgeon$dispatch("12", new Object[]{this, listParams, scheduleId});
        }
        if (TextUtils.isEmpty(scheduleId) || (TextUtils.isEmpty(listParams.hallSupport) && TextUtils.isEmpty(listParams.versionCode))) {
            return null;
        }
        // Returns null when the map or the film's entry is missing; an empty day list also gives
        // null.
        if (responseViewMo.showScheduleMap == null || responseViewMo.showScheduleMap.get(listParams.outMovieId) == null) {
            return null;
        }

        List<SchedulePageOneDayScheduleViewMo> dayViewMos = responseViewMo.showScheduleMap.get(listParams.outMovieId);
        if (dayViewMos.size() <= 0) {
            return null;
        }

        for (SchedulePageOneDayScheduleViewMo day : dayViewMos) {
            long dayTime = ScheduleDateUtil.parseMonthDay(listParams.outCinemaTabSelect);
            // When dayTime is positive, days for which ScheduleDateUtil.isSameDay returns false are skipped.
            if (dayTime > 0 && day.date != null && !ScheduleDateUtil.isSameDay(day.date.getTime(), dayTime)) {
                continue;
            }
            if (day == null || CollectionUtils6.w(day.scheduleVos)) {
                continue;
            }

            for (SchedulePageScheduleViewMo schedule : day.scheduleVos) {
                // Days are scanned in list order, and the schedules within a day in order, so the
                // earliest match wins.
                if ((schedule.hallName.contains("<b") || schedule.showVersion.contains("<b"))) {
                    return schedule.scheduleId;
                }
            }
        }

        return null;
    }

}
