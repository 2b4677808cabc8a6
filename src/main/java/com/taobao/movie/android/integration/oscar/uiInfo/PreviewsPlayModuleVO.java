/*
 * Holds a nullable rank category, ShowMo list and title behind getters and setters. Every accessor
 * reads the static $surgeonFlag and asks InstrumentAPI.support whether it handles that accessor's
 * own string key. If it does, the call goes to surgeon$dispatch with the receiver and any
 * argument, and the field is left alone; otherwise the field is read or written directly.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.videos.model.RankTypesCategoryMo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class PreviewsPlayModuleVO {
    /**
     * Static, so one value governs every instance; each accessor copies it to a local once so the
     * support check and the dispatch use the same reference.
     */
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private RankTypesCategoryMo rankType;

    @Nullable
    private List<ShowMo> shows;

    @Nullable
    private String title;

    @Nullable
    public final RankTypesCategoryMo getRankType() {
        ISurgeon surgeon = $surgeonFlag;
        // A dispatched result is cast to RankTypesCategoryMo, so the handler must return that type
        // or null, or a ClassCastException is thrown here.
        return !InstrumentAPI.support(surgeon, "3") ? this.rankType : (RankTypesCategoryMo) surgeon.surgeon$dispatch("3", new Object[]{this});
    }

    @Nullable
    public final List<ShowMo> getShows() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "5") ? this.shows : (List) surgeon.surgeon$dispatch("5", new Object[]{this});
    }

    @Nullable
    public final String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "1") ? this.title : (String) surgeon.surgeon$dispatch("1", new Object[]{this});
    }

    public final void setRankType(@Nullable RankTypesCategoryMo rankTypesCategoryMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            this.rankType = rankTypesCategoryMo;
        } else {
            // Arguments go as the receiver, then the new value; in this branch rankType keeps its
            // old value.
            surgeon.surgeon$dispatch("4", new Object[]{this, rankTypesCategoryMo});
        }
    }

    public final void setShows(@Nullable List<ShowMo> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "6")) {
            this.shows = list;
        } else {
            surgeon.surgeon$dispatch("6", new Object[]{this, list});
        }
    }

    public final void setTitle(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            this.title = str;
        } else {
            surgeon.surgeon$dispatch("2", new Object[]{this, str});
        }
    }
}
