/*
 * Groups shows by open date into display buckets. groupShows sorts the caller's list in place by a
 * date string key and then walks it. It places each show in an insertion-ordered map under its
 * formatted date label, so buckets come out in date order. Shows with no usable date are gathered
 * and added last under a fixed unknown label. getGroups returns the live map, so it is empty until
 * groupShows has run.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;

public class ShowDateGrouper {

    private ArrayList<ShowMo> shows;

    /**
     * Kept between calls; the LinkedHashMap keeps key insertion order, which follows the sort
     * order.
     */
    private LinkedHashMap<String, ArrayList<ShowMo>> groups;

    private static String unknownTimeLabel = "上映时间未知";

    public ShowDateGrouper(@NonNull ArrayList<ShowMo> shows) {
        this.shows = shows;
        groups = new LinkedHashMap<>();
    }

    public LinkedHashMap<String, ArrayList<ShowMo>> getGroups() {
        return groups;
    }

    /**
     * With an empty or null list, nothing runs and the map is not cleared, so it keeps whatever an
     * earlier call built.
     */
    public void groupShows() {
        if (!StringUtils4.isListEmpty(shows)) {
            // The sort reorders the list passed to the constructor, so the caller sees the new
            // order.
            Collections.sort(shows, new ShowComparator());
            groups.clear();
            ArrayList<ShowMo> unknownShows = new ArrayList<>();
            for (ShowMo show : shows) {
                String key = getOpenDateKey(show);
                if (unknownTimeLabel.equals(key)) {
                    unknownShows.add(show);
                } else {
                    ArrayList<ShowMo> group = groups.get(key);
                    if (group == null) {
                        group = new ArrayList<>();
                        group.add(show);
                        groups.put(key, group);
                    } else {
                        group.add(show);
                    }
                }
            }
            // Added after the loop so the unknown bucket is always the last key, even though its
            // shows were met throughout the walk.
            if (!StringUtils4.isListEmpty(unknownShows)) {
                groups.put(unknownTimeLabel, unknownShows);
            }
        }
    }

    /**
     * openTime wins over openDay when present. A full date becomes a formatted day label; a
     * partial openTime keeps its raw text plus a pending suffix.
     */
    private String getOpenDateKey(ShowMo show) {
        String key;
        if (show == null) {
            return unknownTimeLabel;
        }
        if (!TextUtils.isEmpty(show.openTime)) {
            if (DateUtils.isFullDate(show.openTime)) {
                key = formatOpenDate(show.openTime + " 00:00:00");
            } else {
                key = show.openTime + " 待定";
            }
        } else if (!TextUtils.isEmpty(show.openDay)) {
            key = formatOpenDate(show.openDay);
        } else {
            key = unknownTimeLabel;
        }
        // formatOpenDate returns null when parsing fails, so such shows also end up in the unknown
        // bucket.
        if (TextUtils.isEmpty(key)) {
            key = unknownTimeLabel;
        }
        return key;
    }

    private String formatOpenDate(String openDate) {
        Date date = parseOpenDate(openDate);
        return date != null ? DateUtils.formatDateWithDayLabel(date.getTime(), false) : null;
    }

    /**
     * Tries the date-time format first and the date-only format second, returning null when the
     * input is empty or neither parses.
     */
    private Date parseOpenDate(String openDate) {
        if (!TextUtils.isEmpty(openDate)) {
            try {
                return DateUtils.parseDateTime(openDate);
            } catch (ParseException ignore) {
                try {
                    return DateUtils.parseDate(openDate);
                } catch (ParseException ignore1) {
                    // ignore
                }
            }
        }
        return null;
    }

    /**
     * Orders shows by comparing their sort keys as strings, ignoring case, so keys must share a
     * year-month-day layout to order by date.
     */
    class ShowComparator<model extends ShowMo> implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            return compareShows((ShowMo) o1, (ShowMo) o2);
        }

        public int compareShows(ShowMo lhs, ShowMo rhs) {
            String key1 = getSortKey(lhs);
            String key2 = getSortKey(rhs);

            return compareKeys(key1, key2);
        }

        /**
         * Returns 0 when either key is empty, which leaves those two shows in their relative order
         * because the list sort is stable.
         */
        private int compareKeys(String key1, String key2) {
            int result = 0;
            if (!TextUtils.isEmpty(key1) && !TextUtils.isEmpty(key2)) {
                int value = key1.compareToIgnoreCase(key2);
                if (value > 0) {
                    return 1;
                } else if (value < 0) {
                    return -1;
                } else {
                    result = 0;
                }
            }

            return result;
        }

        /**
         * Partial dates are padded to sort after every real date they cover. A year-month value
         * gets day 32, which compares after day 31 of that month and before day 01 of the next. A
         * year-only value gets month 13 and day 32, which places it after every month of that
         * year.
         */
        public String getSortKey(ShowMo show) {
            if (show != null && !TextUtils.isEmpty(show.openTime)) {
                if (DateUtils.isFullDate(show.openTime)) {
                    return show.openTime + " 00:00:00";
                } else if (DateUtils.isYearMonth(show.openTime)) {
                    return show.openTime + "-32 00:00:00";
                } else if (DateUtils.isYear(show.openTime)) {
                    return show.openTime + "-13-32 00:00:00";
                }
            }
            // A raw openDay is used as is, so it must already follow the same layout to order
            // correctly.
            if (show != null && !TextUtils.isEmpty(show.openDay)) {
                return show.openDay;
            }
            // Shows with no usable date get a fixed far-future key and sort to the end.
            return "3000-12-12 00:00:00";
        }

    }
}
