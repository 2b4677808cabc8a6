/*
 * Serializable square page holding activities, a discussion result, hot subjects, entries, area
 * tabs and card modules. filterTabAreas copies the tabAreas whose referType equals 1 into
 * localTabAreas, which starts as an empty list.
 */
package com.taobao.movie.android.integration.community.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.CommunityBattleModuleMo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;

public class CommunitySquareVo implements Serializable {
    private static transient ISurgeon $surgeonFlag;

    //社区入口
    public List<CommunityActivityMo> communityActivities;
    //精彩内容
    public CommunityDiscussionResult discussionResult;

    public List<HotSubjectMo> hotSubjects;

    //发现更多
    public List<CommunityActivityMo> entries;

    public String defaultAreaId;
    public List<DiscussionAreaMo> tabAreas;
    /**
     * Created here, so filterTabAreas can add without a null check; the list is not cleared first,
     * so a second call adds each match again.
     */
    public List<DiscussionAreaMo> localTabAreas = new ArrayList<>();

    public List<CommunityBattleModuleMo> communityCardList;

    public void filterTabAreas() {
        ISurgeon surgeon = $surgeonFlag;
        // When the surgeon flag supports key "1", the dispatch replaces the whole body.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        if (!CollectionUtils.isEmpty(tabAreas)) {
            for (DiscussionAreaMo areaMo : tabAreas) {
                // referType is an Integer, so the null check must come first; comparing null with
                // 1 would unbox it and throw NullPointerException.
                if (areaMo.referType != null && areaMo.referType == 1) {
                    localTabAreas.add(areaMo);
                }
            }
        }
    }
}
