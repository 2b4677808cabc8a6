package com.taobao.movie.android.integration.seat.model;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One section of a hall seat map: row and column bounds, a section id and name, its Seat75Mo list,
 * and recommended seats keyed by an Integer flag. compareTo orders sections by sectionId, ignoring
 * case, after the static ISurgeon hook gets first refusal.
 */
public class SectionSeatMap implements Serializable, Comparable<SectionSeatMap> {
    private static transient ISurgeon $surgeonFlag;
    public int maxRow;
    public int minRow;
    public int maxColumn;
    public int minColumn;
    /**
     * 分区id
     */
    public String sectionId;
    /**
     * 分区名
     */
    public String sectionName;

    public List<Seat75Mo> seats;
    /**
     * 推荐座,Key为flag，Info为推荐座信息。
     */
    public Map<Integer, RecommendSeatInfo> recommendSeatMap;

    @Override
    public int compareTo(SectionSeatMap another) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this, another});
        }
        // A blank id on either side, or a null argument, returns 0, so such a section ties with
        // every other section.
        if (TextUtils.isEmpty(sectionId) || another == null || TextUtils.isEmpty(another.sectionId)){
            return 0;
        }
        // Example: "a2" against "A10" compares '2' with '1' after the shared 'a', so "A10" sorts
        // first.
        return sectionId.compareToIgnoreCase(another.sectionId);
    }
}
