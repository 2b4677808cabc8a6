/*
 * Builds the cinema list shown for a chosen date and region, and the list of region filter items
 * with their cinema counts, from a shared CinemaListDataHolder. filterCinemas puts recently
 * visited cinemas ahead of region or all cinemas, keeps those offered on the chosen date and, for
 * today, orders them as always-go, showing today, then finished today. It records the start of
 * each group as a section. A FilterResult and a section list are created once and cleared on each
 * call, so each call overwrites the previous result.
 */
package unnamed;

import android.text.TextUtils;

import com.alipay.mobile.common.utils.StringUtils;
import com.taobao.movie.android.app.oscar.ui.cinema.datamanager.CinemaListDataHolder;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * 影院过滤
 */
public class CinemaListFilter {

    /**
     * Source of every list, map and region name that both filters read; it is never replaced after
     * construction.
     */
    private CinemaListDataHolder holder;

    /**
     * Returned from every filterCinemas call, so a caller that keeps an earlier result sees it
     * change on the next call.
     */
    private FilterResult result;
    private List<CinemaSection> sections;

    /**
     * One heading of the today view; count is filled with the index in result.cinemas where the
     * group starts, not with its size.
     */
    public class CinemaSection {
        public String title;
        public int count;
    }

    public class FilterResult {
        public boolean hasAlwaysGo;
        public List<CinemaMo> cinemas;
    }

    public CinemaListFilter(CinemaListDataHolder holder) {
        this.holder = holder;
        result = new FilterResult();
        result.hasAlwaysGo = false;
        result.cinemas = new ArrayList<CinemaMo>();
        sections = new ArrayList<CinemaSection>();
    }

    /**
     * A null selRegion means all regions and a null selDate skips the date match; an empty selDate
     * still runs the date match with whatever dateMap holds for it.
     */
    public FilterResult filterCinemas(String selDate,
                                      String selRegion) {
        // Resets the shared result and sections before filling them again.
        result.hasAlwaysGo = false;
        result.cinemas.clear();
        sections.clear();

        List<CinemaMo> list = new ArrayList<CinemaMo>();
        List<CinemaMo> dateFilter = new ArrayList<CinemaMo>();
        List<CinemaMo> filterAlwaysGo = new ArrayList<CinemaMo>();
        if (holder.lastVisitedCinemas != null) {
            List<CinemaMo> ress = new ArrayList<CinemaMo>(holder.lastVisitedCinemas);
            for (CinemaMo cinemaMo : ress) {
                // A recent cinema is dropped when a region is chosen and it lies elsewhere, or
                // when a date is chosen and it has no schedules left; the empty branch is the
                // drop.
                if ((selRegion != null && !selRegion.equals(cinemaMo.regionName)) ||
                        (!TextUtils.isEmpty(selDate) && cinemaMo.availableScheduleCount<=0) ) {
                } else {
                    filterAlwaysGo.add(cinemaMo);
                }
            }
        }
        // Recent cinemas go first, so they lead the list in every ordering below.
        addNonEmpty(list, filterAlwaysGo);
        if (selRegion != null) {
            // With a region chosen, the rest come from that region's cinemas; otherwise from all
            // normal cinemas.
            addNonEmpty(list, holder.orgData.cinemaMap.regionCinemas.get(selRegion));
        } else {
            addNonEmpty(list, holder.allNormalCinemas);
        }

        if(list.size()>0)
        {
            List<CinemaMo> res = new ArrayList<CinemaMo>(list);
            // A cinema is kept only when one of its supportDate values equals the dateMap value
            // for selDate; if dateMap has no entry, time is null and no cinema is kept. Cinemas
            // with null or empty supportDate are always dropped, and break stops each cinema being
            // added twice.
            if (selDate != null) {
                Long time = holder.dateMap.get(selDate);
                for (CinemaMo cinemaMo : res) {
                    if (cinemaMo.supportDate == null || cinemaMo.supportDate.size() == 0) {

                    } else {
                        for (Long supportDate :cinemaMo.supportDate) {
                            if (time != null && supportDate != null && time.longValue() == supportDate.longValue()) {
                                dateFilter.add(cinemaMo);
                                //设置是否含有必逛
                                if(cinemaMo.alwaysGO && !result.hasAlwaysGo){
                                    result.hasAlwaysGo = true;
                                }
                                break;
                            }
                        }
                    }
                }
            } else {
                //设置是否含有必逛
                if(filterAlwaysGo.size()>0){
                    result.hasAlwaysGo = true;
                }
                dateFilter.addAll(res);
            }
        }

        boolean isToday = false;
        if (!TextUtils.isEmpty(selDate)) {
            // The same dateMap value is multiplied by 1000 before the today check; a missing value
            // leaves isToday false.
            Long time = holder.dateMap.get(selDate);
            if (time != null) {
                isToday = DateUtils.isToday(time * 1000);
            }
        }

        // For any other day the matched cinemas keep their order: recent first, then the rest.
        if (!isToday) {
            addNonEmpty(result.cinemas, dateFilter);
        } else {
            List<CinemaMo> alwaysGoList = new ArrayList<CinemaMo>();
            List<CinemaMo> todayScheduleList = new ArrayList<CinemaMo>();
            List<CinemaMo> noTodayScheduleList = new ArrayList<CinemaMo>();

            // Each cinema goes into exactly one group: alwaysGO wins, then a positive count of
            // today's schedules, else finished.
            for (CinemaMo cinemaMo : dateFilter) {
                if (cinemaMo.alwaysGO) {
                    alwaysGoList.add(cinemaMo);
                } else if (cinemaMo.availableTodayScheduleCount > 0) {
                    todayScheduleList.add(cinemaMo);
                } else {
                    noTodayScheduleList.add(cinemaMo);
                }
            }

            // Example: 2 always-go, 3 with showings today and 4 finished give a list of 9 and
            // sections starting at 2 and 5; an empty group adds no section.
            if (todayScheduleList.size() > 0) {
                CinemaSection section = new CinemaSection();
                section.title = "今天有场次";
                section.count = alwaysGoList.size();
                sections.add(section);
            }

            if (noTodayScheduleList.size() > 0) {
                CinemaSection section = new CinemaSection();
                section.title = "今天已放映完";
                section.count = alwaysGoList.size() + todayScheduleList.size();
                sections.add(section);
            }

            addNonEmpty(result.cinemas, alwaysGoList);
            addNonEmpty(result.cinemas, todayScheduleList);
            addNonEmpty(result.cinemas, noTodayScheduleList);
        }

        return result;
    }

    /**
     * Returns the region filter items with the matching one marked selected, or null when there
     * are no recent or normal cinemas. Regions with no cinemas are left out.
     */
    public List<CinemaListFilterPopup.FilterItem> buildAreaList(String currentRegion) {
        Exist.b(Exist.a() ? 1 : 0);
        List<CinemaMo> list = new ArrayList<CinemaMo>();
        list.addAll(holder.lastVisitedCinemas);
        list.addAll(holder.allNormalCinemas);
        if (list.size() == 0) {
            return null;
        }

        List<CinemaListFilterPopup.FilterItem> array = new ArrayList<CinemaListFilterPopup.FilterItem>();
        List<String> list2 = holder.areas;
        for (String s : list2){
            CinemaListFilterPopup.FilterItem item = new CinemaListFilterPopup.FilterItem();
            item.title = s;
            item.count = 0;
            item.selected = false;
            array.add(item);
        }

        CinemaListFilterPopup.FilterItem item = new CinemaListFilterPopup.FilterItem();
        item.title = "全部区域";
        item.count = 0;
        item.selected = false;
        // Inserting the all-areas item at index 0 shifts each region to its index in holder.areas
        // plus one, which the count loop relies on.
        array.add(0, item);

        for (CinemaMo cinemaMo : list) {
            // A region missing from holder.areas gives indexOf -1 and so index 0, the all-areas
            // item. Example: areas [A, B] and cinemas in A, A and X give A 2, B 0 and all-areas 3.
            CinemaListFilterPopup.FilterItem item1 = array.get(list2.indexOf(cinemaMo.regionName) + 1);
            item1.count = item1.count + 1;

            // This check keeps a cinema of an unknown region from adding 2 to all-areas, so its
            // count equals the number of cinemas.
            if (item != item1)
                item.count = item.count + 1;
        }

        // A blank currentRegion selects the all-areas item.
        if (StringUtils.isBlank(currentRegion)) {
            currentRegion = "全部区域";
        }
        // Walking backwards lets items be removed without skipping the next one.
        for (int i = array.size() - 1; i >= 0; i--) {
            item = array.get(i);
            if (currentRegion.equals(item.title)) {
                item.selected = true;
            }

            if (item.count <= 0)
                array.remove(item);
        }

        return array;
    }


    /**
     * Appends only when both lists exist and the source has items, so null source lists from the
     * holder are ignored.
     */
    private void addNonEmpty(List<CinemaMo> destList, List<CinemaMo> srcList) {
        Exist.b(Exist.a() ? 1 : 0);
        if (destList != null && srcList != null && srcList.size() > 0)
            destList.addAll(srcList);
    }
}
