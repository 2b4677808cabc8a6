/*
 * Holds a ShowMo list and a list of tab modules, each tab with its own title, type and ShowMo
 * items, and offers index-based lookups over the tabs. The per-index getters test the index
 * against getSoonShowListCount, so a negative or too-large index gives null or 0 instead of
 * throwing. Each method checks InstrumentAPI.support for its own key and, when supported, forwards
 * to surgeon$dispatch instead.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.videos.model.RankTypesCategoryMo;

import java.io.Serializable;
import java.util.List;

import unnamed.CollectionUtils6;

public class SoonShowModuleVO implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public List<String> moreImageList;

    @Nullable
    public RankTypesCategoryMo rankType;

    @Nullable
    public List<ShowMo> showList;

    @Nullable
    public List<SoonShowTabListModuleVO> soonShowList;
    public String subTitle;
    public String title;
    public String titleTip;
    public int totalCount;

    /**
     * Scans showList from last to first and returns the id of the first video of the last show
     * with a non-empty videoList. For example, shows with videos [], [a, b], [] give a's id.
     * Returns null when showList is empty or no show has videos.
     */
    public String getLastVideoId() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            if (CollectionUtils6.isEmpty(this.showList)) {
                return null;
            }
            for (int size = this.showList.size() - 1; size >= 0; size--) {
                ShowMo showMo = this.showList.get(size);
                if (CollectionUtils6.isNotEmpty(showMo.videoList)) {
                    return showMo.videoList.get(0).id;
                }
            }
            return null;
        }
        return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
    }

    @Nullable
    public List<ShowMo> getSoonShowList(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            // With two tabs, i = 2 or i = -1 fails this test and returns null. The count comes
            // from getSoonShowListCount, so it may itself be dispatched.
            if (i >= 0 && i < getSoonShowListCount()) {
                return this.soonShowList.get(i).showItems;
            }
            return null;
        }
        return (List) surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(i)});
    }

    public int getSoonShowListCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            if (CollectionUtils6.isEmpty(this.soonShowList)) {
                return 0;
            }
            return this.soonShowList.size();
        }
        return ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
    }

    public int getSoonShowMoreTag(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            if (i >= 0 && i < getSoonShowListCount()) {
                // An invalid index also yields 0, so callers cannot tell it apart from a tab whose
                // type is 0.
                return this.soonShowList.get(i).type;
            }
            return 0;
        }
        return ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(i)})).intValue();
    }

    @Nullable
    public String getSoonShowTitle(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            if (i >= 0 && i < getSoonShowListCount()) {
                return this.soonShowList.get(i).title;
            }
            return null;
        }
        return (String) surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i)});
    }
}
