/*
 * Accumulates pages of cinemas for one filter and turns the filter options the server returns into
 * label-to-value maps. update drops the state when the requested filter changes, ignores responses
 * made for another filter, then appends and re-sorts cinemas and rebuilds the maps. matchesFilter
 * later uses those maps to resolve a selection's codes.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.movie.android.integration.oscar.model.CinemaFilter;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaListInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class CinemaListState {
  public CinemaFilter filter = new CinemaFilter();
  public boolean hasMore;
  public List<String> regionNames = new ArrayList<>();
  public ArrayList<CinemaMo> cinemas = new ArrayList<>();
  public LinkedHashMap<String, Long> dateMap = new LinkedHashMap<>();
  public LinkedHashMap<String, String> timeMap = new LinkedHashMap<>();
  public LinkedHashMap<String, Integer> supportMap = new LinkedHashMap<>();


  public void reset() {
    hasMore = false;
    filter = new CinemaFilter();
    cinemas.clear();
    dateMap.clear();
    timeMap.clear();
    supportMap.clear();
    regionNames.clear();
  }

  public void update(CinemaFilterParams params, CinemaListInfo ret, int resetType, boolean useGeneralAll) {
    params = CinemaFilterParams.normalizeParams(params, useGeneralAll);
    // A resetType of 1 forces a fresh start even when the filter is unchanged.
    if (!CinemaListState.isSameFilter(params, filter) || 1 == resetType) {
      reset();
    }
    // A response whose filter differs from the normalized params is dropped after any reset, so
    // pages from another filter never mix into the list.
    if (ret == null || ret.cinemaMap == null
      || !CinemaListState.isSameFilter(params, ret.cinemaMap.cinemaFilter)) {
      return;
    }
    filter = ret.cinemaMap.cinemaFilter;
    if (ret.cinemaMap.mtopCinemas != null) {
      cinemas.addAll(ret.cinemaMap.mtopCinemas);
    }
    try {
      // The whole accumulated list is re-sorted on each page. A sort failure is swallowed, and the
      // list keeps whatever order it has at that point.
      Collections.sort(cinemas, new CinemaDistanceComparator());
    } catch (Exception ignore) {

    }

    regionNames.clear();
    if (filter.regionNames != null) {
      regionNames.addAll(filter.regionNames);
    }

    dateMap.clear();
    if (filter.supportDates == null) {
      filter.supportDates = new ArrayList<>();
    }
    // Adds the chosen date when the server's list lacks it, so its label still appears in dateMap.
    if (params.chooseDate > 0 && !filter.supportDates.contains(params.chooseDate)) {
      filter.supportDates.add(params.chooseDate);
    }
    for (Long date : filter.supportDates) {
      if (date == null) {
        continue;
      }
      // Dates are in seconds and are converted to milliseconds for the label. Dates that give the
      // same label overwrite each other, keeping the later value in the first position.
      String value = DateUtils.formatFriendlyDate(
          date * 1000L, false);
      dateMap.put(value, date);
    }
    supportMap.clear();
    if (filter.supports != null) {
      for (CinemaFilter.SupportFeature supportFeature : filter.supports) {
        supportMap.put(supportFeature.desc, supportFeature.supportCode);
      }
    }
    timeMap.clear();
    if (filter.timeMap != null) {
      for (CinemaFilter.TimeMap item : filter.timeMap) {
        timeMap.put(item.desc, item.timeRange);
      }
    }
    // More pages exist while the list is short of totalCount and the last page had at least 10
    // entries. For example, with a total of 25, pages of 10 and 10 give 20 and true; a final page
    // of 5 gives 25 and false.
    hasMore = ret.cinemaMap.totalCount != cinemas.size() && (ret.cinemaMap.mtopCinemas == null
      || ret.cinemaMap.mtopCinemas.size() >= 10);
  }

  public boolean hasCinemas() {
    return cinemas.size() > 0;
  }

  /**
   * 是否有匹配的筛选条件
   */
  public boolean matchesFilter(CinemaFilterParams curr) {
    // Only a complete list and a selection without a time can match. An empty server filter
    // matches anything, while null or blank params do not. Resolving the codes writes supportCode,
    // chooseDate and timeRange into curr itself.
    if (hasMore || !CinemaFilterParams.hasNoTime(curr)) {
      return false;
    }
    if (filter == null || filter.isEmpty()) {
      return true;
    }
    if (CinemaFilterParams.isBlankParams(curr)) {
      return false;
    }
    Integer supportCode = supportMap.get(curr.supportDesc);
    curr.supportCode = null == supportCode ? 0 : supportCode;
    Long chooseDate = dateMap.get(curr.dateKey);
    curr.chooseDate = null == chooseDate ? 0 : chooseDate;
    curr.timeRange = timeMap.get(curr.timeDesc);
    return (TextUtils.isEmpty(filter.regionName) || TextUtils.equals(filter.regionName, curr.regionName))
      && (filter.support <= 0 || filter.support == curr.supportCode)
      && (filter.chooseDate <= 0 || filter.chooseDate == curr.chooseDate)
      && (TextUtils.isEmpty(filter.time) || TextUtils.equals(filter.time, curr.timeRange))
      && TextUtils.isEmpty(curr.timeDesc);
  }

  /**
   * 原始筛选项和当前筛选项是否相等
   */
  public static boolean isSameFilter(CinemaFilterParams first, CinemaFilter second) {
    boolean isSame = true;
    // Two nulls count as equal. A null selection equals only a filter with no region, time, date
    // or support. Unlike isSameParams, this compares codes, not labels.
    if (first != null || second != null) {
      if (first == null) {
        isSame = TextUtils.isEmpty(second.regionName) && TextUtils.isEmpty(second.time)
          && second.chooseDate <= 0 && second.support <= 0;
      } else {
        isSame = TextUtils.equals(first.regionName, second.regionName) && first.supportCode == second.support
          && first.chooseDate == second.chooseDate
          && TextUtils.equals(first.timeRange, second.time);
      }
    }
    return isSame;
  }

  /**
   * Orders cinemas flagged alwaysGO before the rest, then orders each group by ascending distance.
   * For example, an alwaysGO cinema at distance 5 comes before a plain one at distance 1.
   */
  public class CinemaDistanceComparator implements Comparator {

    @Override
    public int compare(Object first, Object second) {
      return compareCinemas((CinemaMo) first, (CinemaMo) second);
    }

    public int compareCinemas(CinemaMo object1, CinemaMo object2) {
      if (object1.alwaysGO && object2.alwaysGO) {
        return compareDistance(object1, object2);
      } else if (object1.alwaysGO) {
        return -1;
      } else if (object2.alwaysGO) {
        return 1;
      } else {
        return compareDistance(object1, object2);
      }
    }

    private int compareDistance(CinemaMo object1, CinemaMo object2) {
      if (object1.distance > object2.distance) {
        return 1;
      } else if (object1.distance < object2.distance) {
        return -1;
      } else {
        return 0;
      }
    }
  }
}
