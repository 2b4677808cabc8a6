/*
 * Builds filtered cinema lists and area filter entries from the lists held by a
 * CinemaListDataHolder. filterCinemas puts last-visited cinemas ahead of regular ones for a region
 * and, for today's date, regroups them by schedule availability. getAreaFilterInfos counts cinemas
 * per area for the filter popup. filterCinemas writes into one result object and one group list
 * created in the constructor, so each call overwrites what an earlier call returned.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.filter;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.cinema.datamanager.CinemaListDataHolder;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.SuitableFilterListPopupWindow;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.utils.DateUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SuitableCinemaDataFilter {
    private static transient ISurgeon $surgeonFlag;
    private CinemaListDataHolder dataHolder;
    private CinemaFilterResult filterResult;
    private List<CinemaGroupResult> groupResults;

    public class CinemaFilterResult {
        public List<CinemaMo> cinemas;
        public boolean hasLastVisited;

        public CinemaFilterResult() {
        }
    }

    public class CinemaGroupResult {
        public CinemaGroupResult() {
        }
    }

    /**
     * Creates the reused result with an empty cinema list and hasLastVisited false, so the result
     * is usable before any filtering.
     */
    public SuitableCinemaDataFilter(CinemaListDataHolder cinemaListDataHolder) {
        this.dataHolder = cinemaListDataHolder;
        CinemaFilterResult cinemaFilterResult = new CinemaFilterResult();
        this.filterResult = cinemaFilterResult;
        cinemaFilterResult.hasLastVisited = false;
        cinemaFilterResult.cinemas = new ArrayList();
        this.groupResults = new ArrayList();
    }

    /**
     * Appends list2 onto list. A null list on either side, or an empty list2, makes it a no-op, so
     * a missing region entry adds nothing.
     */
    private void appendCinemas(List<CinemaMo> list, List<CinemaMo> list2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, list, list2});
        } else if (list != null && list2 != null && list2.size() > 0) {
            list.addAll(list2);
        }
    }

    /**
     * Returns one entry per area plus a leading all-areas entry, each with its cinema count. It
     * marks the entry named str as selected (all-areas when str is empty) and drops areas with no
     * cinemas. It returns null when the holder has no cinemas at all.
     */
    public List<SuitableFilterListPopupWindow.FilterAreaInfo> getAreaFilterInfos(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (List) surgeon.surgeon$dispatch("3", new Object[]{this, str});
        }
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.dataHolder.lastVisitedCinemas);
        arrayList.addAll(this.dataHolder.allNormalCinemas);
        if (arrayList.size() == 0) {
            return null;
        }
        ArrayList arrayList2 = new ArrayList();
        List<String> list = this.dataHolder.areas;
        for (String str2 : list) {
            SuitableFilterListPopupWindow.FilterAreaInfo filterAreaInfo = new SuitableFilterListPopupWindow.FilterAreaInfo();
            filterAreaInfo.areaName = str2;
            filterAreaInfo.cinemaCount = 0;
            filterAreaInfo.selected = false;
            arrayList2.add(filterAreaInfo);
        }
        SuitableFilterListPopupWindow.FilterAreaInfo filterAreaInfo2 = new SuitableFilterListPopupWindow.FilterAreaInfo();
        filterAreaInfo2.areaName = "全部区域";
        filterAreaInfo2.cinemaCount = 0;
        filterAreaInfo2.selected = false;
        arrayList2.add(0, filterAreaInfo2);
        // index 0 is the "all areas" entry; cinemas of an unknown region are counted there only
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // indexOf gives -1 for a region not in areas, so +1 lands on index 0. Example: areas
            // [A, B] with cinemas in A, A, B and X give A=2, B=1 and all-areas=4, since every
            // cinema adds one to all-areas exactly once.
            SuitableFilterListPopupWindow.FilterAreaInfo filterAreaInfo3 = (SuitableFilterListPopupWindow.FilterAreaInfo) arrayList2.get(list.indexOf(((CinemaMo) it.next()).regionName) + 1);
            filterAreaInfo3.cinemaCount++;
            if (filterAreaInfo2 != filterAreaInfo3) {
                filterAreaInfo2.cinemaCount++;
            }
        }
        if (TextUtils.isEmpty(str)) {
            str = "全部区域";
        }
        // Walking from the end means removing an entry does not shift the entries still to be
        // visited.
        for (int size = arrayList2.size() - 1; size >= 0; size--) {
            SuitableFilterListPopupWindow.FilterAreaInfo filterAreaInfo4 = (SuitableFilterListPopupWindow.FilterAreaInfo) arrayList2.get(size);
            if (str.equals(filterAreaInfo4.areaName)) {
                filterAreaInfo4.selected = true;
            }
            if (filterAreaInfo4.cinemaCount <= 0) {
                arrayList2.remove(filterAreaInfo4);
            }
        }
        return arrayList2;
    }

    /**
     * Fills the shared result with cinemas of region str2, or all regions when str2 is null, with
     * last-visited ones first. hasLastVisited tells whether any last-visited cinema matched. When
     * a date str is given, the date based filters below apply.
     */
    public CinemaFilterResult filterCinemas(String str, String str2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (CinemaFilterResult) surgeon.surgeon$dispatch("1", new Object[]{this, str, str2});
        }
        this.filterResult.hasLastVisited = false;
        this.filterResult.cinemas.clear();
        this.groupResults.clear();
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        if (this.dataHolder.lastVisitedCinemas != null) {
            Iterator it = new ArrayList(this.dataHolder.lastVisitedCinemas).iterator();
            while (it.hasNext()) {
                CinemaMo cinemaMo = (CinemaMo) it.next();
                // Keeps a last-visited cinema when its region matches (or no region is given) and,
                // when a date is given, it has at least one available schedule. Regular cinemas
                // below get no schedule check.
                if ((str2 == null || str2.equals(cinemaMo.regionName)) && !(!TextUtils.isEmpty(str) && cinemaMo.availableScheduleCount <= 0)) {
                    arrayList3.add(cinemaMo);
                }
            }
        }
        appendCinemas(arrayList2, arrayList3);
        if (str2 != null) {
            // Region cinemas come from the holder's cinemaMap keyed by region name; a null entry
            // for the region adds nothing.
            appendCinemas(arrayList2, this.dataHolder.orgData.cinemaMap.regionCinemas.get(str2));
        } else {
            appendCinemas(arrayList2, this.dataHolder.allNormalCinemas);
        }
        if (arrayList2.size() > 0) {
            ArrayList arrayList4 = new ArrayList(arrayList2);
            if (arrayList3.size() > 0) {
                // hasLastVisited is set only when the merged list is non-empty and at least one
                // last-visited cinema passed the filter.
                this.filterResult.hasLastVisited = true;
            }
            arrayList.addAll(arrayList4);
        }
        boolean z = false;
        if (!TextUtils.isEmpty(str)) {
            // The dateMap value is multiplied by 1000 before isToday, so it is stored in seconds.
            // An unknown date key leaves z false.
            Long l = this.dataHolder.dateMap.get(str);
            if (l != null) {
                z = DateUtil.isToday(l.longValue() * 1000);
            }
        }
        // For today, cinemas are reordered into alwaysGO ones, then those with a schedule today,
        // then the rest, each group keeping the merged order. Example: merged [P with no schedule
        // today, Q alwaysGO, R with a schedule today] becomes [Q, R, P].
        if (z) {
            ArrayList arrayList5 = new ArrayList();
            ArrayList arrayList6 = new ArrayList();
            ArrayList arrayList7 = new ArrayList();
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                CinemaMo cinemaMo2 = (CinemaMo) it2.next();
                if (cinemaMo2.alwaysGO) {
                    arrayList5.add(cinemaMo2);
                } else if (cinemaMo2.availableTodayScheduleCount > 0) {
                    arrayList6.add(cinemaMo2);
                } else {
                    arrayList7.add(cinemaMo2);
                }
            }
            // groupResults gets one entry for each non-empty group after the alwaysGO group.
            if (arrayList6.size() > 0) {
                CinemaGroupResult groupResult = new CinemaGroupResult();
                arrayList5.size();
                this.groupResults.add(groupResult);
            }
            if (arrayList7.size() > 0) {
                CinemaGroupResult groupResult = new CinemaGroupResult();
                arrayList5.size();
                arrayList6.size();
                this.groupResults.add(groupResult);
            }
            appendCinemas(this.filterResult.cinemas, arrayList5);
            appendCinemas(this.filterResult.cinemas, arrayList6);
            appendCinemas(this.filterResult.cinemas, arrayList7);
        } else {
            // Any other date, or no date, keeps the merged order with last-visited cinemas first.
            appendCinemas(this.filterResult.cinemas, arrayList);
        }
        return this.filterResult;
    }
}
