/*
 * Groups a list of ShowMo by a display key built from each show, ordering the groups by opening
 * time. group sorts the list with OpenTimeComparator, then walks it and appends each show to the
 * group for its key. The groups live in a LinkedHashMap, so they keep the order in which their
 * first show appeared. Shows whose key equals the fallback label are held back and added as the
 * final group. getGroupedShows returns that same map, which stays empty until group has run on a
 * non-empty list.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class ShowMoGrouper {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Held by reference, so sorting in group reorders the caller's list.
     */
    private List<ShowMo> shows;
    private LinkedHashMap<String, List<ShowMo>> groupedShows;

    /**
     * Orders shows by a string key derived from openTime or openDay, comparing keys without regard
     * to case.
     */
    public class OpenTimeComparator<model extends ShowMo> implements Comparator<model> {
        private static transient ISurgeon $surgeonFlag;

        OpenTimeComparator() {
        }

        /**
         * Pads partial dates so they sort after every full date they cover. A year-month value
         * YYYY-MM becomes YYYY-MM-32 00:00:00, beyond any real day 31. A year value YYYY becomes
         * YYYY-13-32 00:00:00, beyond month 12. A full date keeps its first ten characters with
         * midnight appended.
         */
        public String getSortKey(ShowMo showMo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return (String) surgeon.surgeon$dispatch("3", new Object[]{this, showMo});
            } else if (showMo != null && !TextUtils.isEmpty(showMo.openTime)) {
                if (DateUtils.isDateString(showMo.openTime)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(showMo.openTime, 0, 10);
                    builder.append(" 00:00:00");
                    return builder.toString();
                } else if (DateUtils.isYearMonthString(showMo.openTime)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(showMo.openTime);
                    builder.append("-32 00:00:00");
                    return builder.toString();
                } else if (DateUtils.isYearString(showMo.openTime)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(showMo.openTime);
                    builder.append("-13-32 00:00:00");
                    return builder.toString();
                }
            }
            // Shows with no recognised openTime fall back to openDay. Shows with neither get a
            // far-future key that places them after dated ones.
            if (showMo != null && !TextUtils.isEmpty(showMo.openDay)) {
                return showMo.openDay;
            }
            return "3000-12-12 00:00:00";
        }

        @Override
        public int compare(model first, model second) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this, first, second})).intValue();
            }
            String firstKey = getSortKey(first);
            String secondKey = getSortKey(second);
            ISurgeon keySurgeon = $surgeonFlag;
            if (InstrumentAPI.support(keySurgeon, "2")) {
                return ((Integer) keySurgeon.surgeon$dispatch("2", new Object[]{this, firstKey, secondKey})).intValue();
            } else if (TextUtils.isEmpty(firstKey) || TextUtils.isEmpty(secondKey)) {
                return 0;
            } else {
                int compareToIgnoreCase = firstKey.compareToIgnoreCase(secondKey);
                if (compareToIgnoreCase > 0) {
                    return 1;
                }
                if (compareToIgnoreCase < 0) {
                    return -1;
                }
                return 0;
            }
        }
    }

    public ShowMoGrouper(@NonNull List<ShowMo> list) {
        this.shows = list;
        this.groupedShows = new LinkedHashMap<>();
    }

    public void group() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            // A null or empty list leaves the map untouched, so an earlier result stays in place.
            if (!CollectionUtils.isEmpty(this.shows)) {
                Collections.sort(this.shows, new OpenTimeComparator());
                // Cleared so that calling group again rebuilds the groups instead of adding every
                // show a second time.
                this.groupedShows.clear();
                ArrayList<ShowMo> unknownShows = new ArrayList<>();
                for (ShowMo showMo : this.shows) {
                    String groupKey = ScoreUtil.buildShowDetail(showMo, "上映时间未知");
                    if ("上映时间未知".equals(groupKey)) {
                        unknownShows.add(showMo);
                    } else {
                        List<ShowMo> list = this.groupedShows.get(groupKey);
                        if (list == null) {
                            ArrayList<ShowMo> newGroup = new ArrayList<>();
                            newGroup.add(showMo);
                            this.groupedShows.put(groupKey, newGroup);
                        } else {
                            list.add(showMo);
                        }
                    }
                }
                // Put after the loop, so the fallback group comes last in iteration order, and
                // only when it has members.
                if (!CollectionUtils.isEmpty(unknownShows)) {
                    this.groupedShows.put("上映时间未知", unknownShows);
                }
            }
        } else {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        }
    }

    /**
     * Returns the live map, not a copy, so a later group call changes what callers already hold.
     */
    public LinkedHashMap<String, List<ShowMo>> getGroupedShows() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (LinkedHashMap) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.groupedShows;
    }
}
