/*
 * Describes a top tab by title, optional tag, a scroll target index and an optional index range.
 * The five fixed tab titles are kept as constants. Tab equality and hash use only title and tag,
 * so two tabs titled "详情" with scroll indices 0 and 5 are equal. Range is a separate immutable
 * start and end pair with value equality. Each equals and hashCode first consults the static
 * surgeon hook of its own class.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.common.base.Objects;

import java.io.Serializable;

public class TopTab implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public static final String TITLE_DETAIL = "详情";
    public static final String TITLE_HOT_EVALUATE = "热评";
    public static final String TITLE_MERCH = "周边";
    public static final String TITLE_RECOMMEND = "推荐";
    public static final String TITLE_TIPS = "须知";

    /**
     * No constructor sets this, so it stays null until assigned.
     */
    public Range range;
    /**
     * Not part of equals or hashCode, so changing it never changes which tab an object matches in
     * a set or map.
     */
    public int scrollToIndex;
    public String tag;
    public String title;

    public static class Range {
        private static transient ISurgeon $surgeonFlag;
        public final int endIndex;
        public final int startIndex;

        /**
         * Stores both ends as given; nothing here checks that startIndex is at most endIndex.
         */
        public Range(int startIndex, int endIndex) {
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }

        @Override
        public boolean equals(Object obj) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, obj})).booleanValue();
            } else if (this == obj) {
                return true;
            } else {
                if (obj == null || getClass() != obj.getClass()) {
                    return false;
                }
                Range range = (Range) obj;
                // Two ranges are equal only when both ends match, for example (0, 3) and (0, 3).
                return this.startIndex == range.startIndex && this.endIndex == range.endIndex;
            }
        }

        @Override
        public int hashCode() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
            }
            // Boxes both ints so Guava's varargs hashCode can combine them in order, which makes
            // (0, 3) and (3, 0) usually hash differently.
            return Objects.hashCode(Integer.valueOf(this.startIndex), Integer.valueOf(this.endIndex));
        }
    }

    public TopTab() {
    }

    /**
     * Leaves tag null, and a null tag still matches another null tag in equals.
     */
    public TopTab(String title, int scrollToIndex) {
        this.title = title;
        this.scrollToIndex = scrollToIndex;
    }

    public TopTab(String title, String tag, int scrollToIndex) {
        this.title = title;
        this.tag = tag;
        this.scrollToIndex = scrollToIndex;
    }

    @Override
    public boolean equals(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, obj})).booleanValue();
        } else if (this == obj) {
            return true;
        } else {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            TopTab topTab = (TopTab) obj;
            // Both fields are compared null-safely, so two tabs with the same title and no tag are
            // equal.
            return Objects.equal(this.title, topTab.title) && Objects.equal(this.tag, topTab.tag);
        }
    }

    @Override
    public int hashCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return Objects.hashCode(this.title, this.tag);
    }
}
