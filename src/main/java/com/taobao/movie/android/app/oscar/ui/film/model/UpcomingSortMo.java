/*
 * Orders a list of shows by a string date key and then buckets them into an insertion-ordered map
 * of labelled groups. FilmComparator builds each show's key from openTime or openDay and compares
 * keys as strings. sortAndGroup sorts the list passed to the constructor in place and rebuilds
 * groupedShows from it. Shows whose label equals the fallback passed to ScoreUtil.buildShowDetail
 * are gathered into one bucket that is added last. getGroupedShows returns the live map, so it
 * reflects only the most recent successful sortAndGroup call.
 */
package com.taobao.movie.android.app.oscar.ui.film.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.DateTextTruncator;
import unnamed.ScoreUtil;
import unnamed.StringConcatenator;

public class UpcomingSortMo {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Keyed by group label. The LinkedHashMap keeps insertion order, so groups stay in the order
     * of their first show in the sorted list.
     */
    private LinkedHashMap<String, List<ShowMo>> groupedShows;
    /**
     * Same list object the caller passed in; sorting rearranges the caller's list too.
     */
    private List<ShowMo> shows;

    public class FilmComparator<model extends ShowMo> implements Comparator {
        private static transient ISurgeon $surgeonFlag;

        FilmComparator() {
        }

        /**
         * Each branch pads openTime into a string shaped like the "yyyy-MM-dd HH:mm:ss" fallback,
         * so keys can be compared lexically. The first branch keeps the first 10 characters of
         * openTime and appends " 00:00:00". The other two branches append fixed suffixes to the
         * whole openTime. A null show, or one with no usable date, gets the "3000-12-12 00:00:00"
         * key, which sorts after any key with an earlier year prefix.
         */
        public String sortKey(ShowMo showMo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return (String) surgeon.surgeon$dispatch("3", new Object[]{this, showMo});
            }
            if (showMo != null && !TextUtils.isEmpty(showMo.openTime)) {
                if (DateUtil.r0(showMo.openTime)) {
                    return DateTextTruncator.a(showMo.openTime, 0, 10, new StringBuilder(), " 00:00:00");
                } else if (DateUtil.q0(showMo.openTime)) {
                    return StringConcatenator.a(new StringBuilder(), showMo.openTime, "-32 00:00:00");
                } else if (DateUtil.p0(showMo.openTime)) {
                    return StringConcatenator.a(new StringBuilder(), showMo.openTime, "-13-32 00:00:00");
                }
            }
            // Used when openTime is empty or matches none of the three DateUtil checks; openDay is
            // returned unpadded.
            if (showMo != null && !TextUtils.isEmpty(showMo.openDay)) {
                return showMo.openDay;
            }
            return "3000-12-12 00:00:00";
        }

        @Override
        public int compare(Object o, Object o2) {
            ShowMo showMo = (ShowMo) o;
            ShowMo showMo2 = (ShowMo) o2;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this, showMo, showMo2});
            }
            // Keys are computed on every comparison rather than cached, so a sort of n shows calls
            // sortKey about 2·n·log n times.
            String sortKey = sortKey(showMo);
            String sortKey2 = sortKey(showMo2);
            ISurgeon surgeon2 = $surgeonFlag;
            // A second hook point, id "2", can override how the two computed keys compare.
            if (InstrumentAPI.support(surgeon2, "2")) {
                return (Integer) surgeon2.surgeon$dispatch("2", new Object[]{this, sortKey, sortKey2});
            }
            // An empty key makes the pair compare equal, so such shows keep their relative
            // position under the stable Collections.sort.
            if (TextUtils.isEmpty(sortKey) || TextUtils.isEmpty(sortKey2)) {
                return 0;
            }
            // Case-insensitive comparison, reduced to -1, 0 or 1. For example, "2024-01-05
            // 00:00:00" against "2024-02-01 00:00:00" gives a negative result, so the method
            // returns -1.
            int compareToIgnoreCase = sortKey.compareToIgnoreCase(sortKey2);
            if (compareToIgnoreCase > 0) {
                return 1;
            }
            return compareToIgnoreCase < 0 ? -1 : 0;
        }
    }

    public UpcomingSortMo(@NonNull List<ShowMo> list) {
        this.shows = list;
        this.groupedShows = new LinkedHashMap<>();
    }

    public void sortAndGroup() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // A null or empty list returns before the clear below, so any groups from an earlier call
        // remain.
        if (DataUtil.isEmpty(this.shows)) {
            return;
        }
        Collections.sort(this.shows, new FilmComparator());
        this.groupedShows.clear();
        ArrayList arrayList = new ArrayList();
        for (ShowMo showMo : this.shows) {
            // buildShowDetail is given the unknown-date label as its fallback; a result equal to
            // that label sends the show to the separate bucket.
            String q = ScoreUtil.buildShowDetail(showMo, "上映时间未知");
            if ("上映时间未知".equals(q)) {
                arrayList.add(showMo);
            } else {
                List<ShowMo> list = this.groupedShows.get(q);
                if (list == null) {
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.add(showMo);
                    this.groupedShows.put(q, arrayList2);
                } else {
                    list.add(showMo);
                }
            }
        }
        // Added after the loop, and its key never appears inside the loop, so this bucket is
        // always the last entry in the map.
        if (!DataUtil.isEmpty(arrayList)) {
            this.groupedShows.put("上映时间未知", arrayList);
        }
    }

    public LinkedHashMap<String, List<ShowMo>> getGroupedShows() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (LinkedHashMap) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.groupedShows;
    }
}
