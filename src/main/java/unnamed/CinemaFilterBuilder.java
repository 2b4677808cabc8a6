/*
 * Builds an area filter list and a filtered, ordered cinema list from the data in a
 * CinemaListDataHolder. Both public builders first offer the call to the instrumentation hook, and
 * they run their own body only when the hook declines. buildCinemaList reuses one result object
 * and one groups list, clearing both at the start of each call, so each call overwrites what the
 * previous caller got back. Candidates are the visited cinemas first, then either one region's
 * cinemas or all normal cinemas. When the chosen date is today, the list is re-ordered into
 * buckets.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.cinema.datamanager.CinemaListDataHolder;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.SuitableFilterListPopupWindow;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class CinemaFilterBuilder {
    private static transient ISurgeon $surgeonFlag;
    private CinemaListDataHolder holder;
    private List<CinemaGroup> groups;
    /**
     * This is the shared object returned by every buildCinemaList call. Its cinemas list is
     * cleared and refilled in place.
     */
    private CinemaListResult result;

    public CinemaFilterBuilder(CinemaListDataHolder dataHolder) {
        this.holder = dataHolder;
        CinemaListResult cinemaListResult = new CinemaListResult();
        this.result = cinemaListResult;
        cinemaListResult.hasContent = false;
        cinemaListResult.cinemas = new ArrayList();
        this.groups = new ArrayList();
    }

    /**
     * Adds source to target only when both lists are non-null and source is not empty. A region
     * lookup that yields null therefore adds nothing.
     */
    private void appendAll(List<CinemaMo> target, List<CinemaMo> source) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, target, source});
        } else if (target != null && source != null && source.size() > 0) {
            target.addAll(source);
        }
    }

    public List<SuitableFilterListPopupWindow.FilterItem> buildAreaFilter(String selectedArea) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (List) surgeon.surgeon$dispatch("3", new Object[]{this, selectedArea});
        }
        // Counting covers the visited cinemas plus all normal cinemas. When both are empty there
        // is no filter, and null is returned.
        ArrayList cinemas = new ArrayList();
        cinemas.addAll(this.holder.lastVisitedCinemas);
        cinemas.addAll(this.holder.allNormalCinemas);
        if (cinemas.size() == 0) {
            return null;
        }
        ArrayList<SuitableFilterListPopupWindow.FilterItem> items = new ArrayList<>();
        List<String> areas = this.holder.areas;
        for (String area : areas) {
            SuitableFilterListPopupWindow.FilterItem areaItem = new SuitableFilterListPopupWindow.FilterItem();
            areaItem.name = area;
            areaItem.count = 0;
            areaItem.selected = false;
            items.add(areaItem);
        }
        SuitableFilterListPopupWindow.FilterItem allItem = new SuitableFilterListPopupWindow.FilterItem();
        allItem.name = "全部区域";
        allItem.count = 0;
        allItem.selected = false;
        // The all item goes to index 0, which shifts each area to indexOf(area) + 1. The counting
        // loop below relies on that offset to find each area.
        items.add(0, allItem);
        // cinemas with an unknown region (index -1) fall into the "all" item
        for (CinemaMo cinemaMo : (ArrayList<CinemaMo>) cinemas) {
            SuitableFilterListPopupWindow.FilterItem item = items.get(areas.indexOf(cinemaMo.regionName) + 1);
            item.count++;
            // A cinema in a listed area counts once toward its area and once toward the all item.
            // A cinema in an unlisted area lands on the all item itself and is counted once.
            // Example: areas [A, B] and regions A, A, X give A=2, B=0 and all=3.
            if (allItem != item) {
                allItem.count++;
            }
        }
        if (TextUtils.isEmpty(selectedArea)) {
            selectedArea = "全部区域";
        }
        // The loop walks backwards so that removing an item does not shift the items still to be
        // visited. Items with a count of zero, such as B above, are dropped. The selected flag is
        // set before removal, so an empty selected area is removed anyway.
        for (int i = items.size() - 1; i >= 0; i--) {
            SuitableFilterListPopupWindow.FilterItem item = items.get(i);
            if (selectedArea.equals(item.name)) {
                item.selected = true;
            }
            if (item.count <= 0) {
                items.remove(item);
            }
        }
        return items;
    }

    public CinemaListResult buildCinemaList(String date, String region) {
        ISurgeon surgeon = $surgeonFlag;
        boolean isToday = false;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (CinemaListResult) surgeon.surgeon$dispatch("1", new Object[]{this, date, region});
        }
        // Resets the shared result before it is filled again.
        this.result.hasContent = false;
        this.result.cinemas.clear();
        this.groups.clear();
        ArrayList<CinemaMo> allCinemas = new ArrayList<>();
        ArrayList<CinemaMo> candidates = new ArrayList<>();
        ArrayList<CinemaMo> visited = new ArrayList<>();
        // when a date is given, the date based filters below apply
        if (this.holder.lastVisitedCinemas != null) {
            // Iterates over a copy of the visited list. A visited cinema is skipped when a region
            // is given and differs from the cinema's region, or when a date is given and the
            // cinema has no available schedules.
            for (CinemaMo cinemaMo : new ArrayList<CinemaMo>(this.holder.lastVisitedCinemas)) {
                if (region != null && !region.equals(cinemaMo.regionName)
                        || !TextUtils.isEmpty(date) && cinemaMo.availableScheduleCount <= 0) {
                    continue;
                }
                visited.add(cinemaMo);
            }
        }
        appendAll(candidates, visited);
        if (region != null) {
            appendAll(candidates, this.holder.orgData.cinemaMap.regionCinemas.get(region));
        } else {
            appendAll(candidates, this.holder.allNormalCinemas);
        }
        if (candidates.size() > 0) {
            List<CinemaMo> copy = new ArrayList<>(candidates);
            // hasContent becomes true only when at least one visited cinema passed the filters.
            // Region or normal cinemas alone leave it false.
            if (visited.size() > 0) {
                this.result.hasContent = true;
            }
            allCinemas.addAll(copy);
        }
        if (!TextUtils.isEmpty(date)) {
            // The stored value is multiplied by 1000 before the today check. A missing date or a
            // missing key leaves isToday false, and the list stays in candidate order.
            Long timestamp = this.holder.dateMap.get(date);
            if (timestamp != null) {
                isToday = DateUtils.isToday(timestamp * 1000L);
            }
        }
        if (isToday) {
            List<CinemaMo> alwaysGo = new ArrayList<>();
            List<CinemaMo> todayAvailable = new ArrayList<>();
            List<CinemaMo> others = new ArrayList<>();
            // Each cinema goes into exactly one bucket, and alwaysGO takes precedence over a
            // positive today schedule count. The buckets are appended in the order always-go,
            // today-available, others, and each bucket keeps candidate order.
            for (CinemaMo cinemaMo : allCinemas) {
                if (cinemaMo.alwaysGO) {
                    alwaysGo.add(cinemaMo);
                } else if (cinemaMo.availableTodayScheduleCount > 0) {
                    todayAvailable.add(cinemaMo);
                } else {
                    others.add(cinemaMo);
                }
            }
            // Adds one CinemaGroup when the today-available bucket is non-empty and another when
            // the others bucket is non-empty. groups therefore ends with zero to two entries.
            if (todayAvailable.size() > 0) {
                CinemaGroup group = new CinemaGroup();
                alwaysGo.size();
                this.groups.add(group);
            }
            if (others.size() > 0) {
                CinemaGroup group = new CinemaGroup();
                alwaysGo.size();
                todayAvailable.size();
                this.groups.add(group);
            }
            appendAll(this.result.cinemas, alwaysGo);
            appendAll(this.result.cinemas, todayAvailable);
            appendAll(this.result.cinemas, others);
        } else {
            appendAll(this.result.cinemas, allCinemas);
        }
        return this.result;
    }

    public class CinemaGroup {

        public CinemaGroup() {
        }
    }

    /**
     * This is returned by buildCinemaList. cinemas holds the ordered list, and hasContent tells
     * whether any visited cinema made it in.
     */
    public class CinemaListResult {
        public List<CinemaMo> cinemas;
        public boolean hasContent;

        public CinemaListResult() {
        }
    }
}
