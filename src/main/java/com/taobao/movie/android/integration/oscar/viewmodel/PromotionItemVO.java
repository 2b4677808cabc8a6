/*
 * Holds a schedule-page promotion's activity banners and their ids. setLocalActivityList resolves
 * activityIds against a local map and appends the matches to activityList, which the constructor
 * creates empty so appends never meet null.
 */
package com.taobao.movie.android.integration.oscar.viewmodel;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.taobao.movie.android.utils.CollectionUtils;

public class PromotionItemVO implements Serializable {
    // 热修复分发入口
    private static transient ISurgeon $surgeonFlag;
    public List<SchedulePageNotifyBannerViewMo> activityList;
    public List<String> activityIds;

    public PromotionItemVO() {
        activityList = new ArrayList<>();
    }

    /**
     * Each id is compared with every key, so activityList follows activityIds order and a repeated
     * id adds its banner again. The list is appended to, not cleared, so a second call duplicates
     * entries.
     */
    public void setLocalActivityList(Map<String, SchedulePageNotifyBannerViewMo> localActivityMap) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, localActivityMap});
            return;
        }
        // Returns without change when the map or activityIds is empty; activityIds stays null
        // until assigned.
        if (CollectionUtils.isEmpty(localActivityMap)
                || CollectionUtils.isEmpty(activityIds))
            return;
        for (String id : activityIds) {
            for (String key : localActivityMap.keySet()) {
                if (key != null
                        && key.equals(id)) {
                    activityList.add(localActivityMap.get(key));
                }
            }
        }
    }
}
