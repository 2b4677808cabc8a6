/*
 * Serializable discussion page holding a summary, a count, pinned and regular discussion lists,
 * feed items, tabs and avatars. mLocalFeedIndexMap is null until handleFeedIndex runs. That method
 * keys each feed item by its discussFeedIndex, so a caller can look up the feed to insert at a
 * given position.
 */
package com.taobao.movie.android.integration.community.model;

import android.util.SparseArray;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionSummary;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.TabInfo;

import java.io.Serializable;
import java.util.List;

import unnamed.CollectionUtils;

public class CommunityDiscussionResult implements Serializable {
    /**
     * Static and transient, so it is never serialized; when it supports a key, the method using
     * that key hands its work to it.
     */
    private static transient ISurgeon $surgeonFlag;

    public DiscussionSummary discussionSummary;

    public int count;

    public List<DiscussionMo> topDiscussionList;
    public List<FeedInfoModel> feedData;
    public List<DiscussionMo> discussionList;
    public List<TabInfo> tabList;

    public String[] avatars;

    /**
     * Filled only by handleFeedIndex; the field is public, so callers can also replace it.
     */
    public SparseArray<FeedInfoModel> mLocalFeedIndexMap;

    /**
     * If the surgeon flag supports key "1", the call goes to surgeon$dispatch and the map is left
     * untouched.
     */
    public void handleFeedIndex() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // A new map is made on each call, so rerunning drops stale entries; it stays empty when
        // feedData is null or empty.
        mLocalFeedIndexMap = new SparseArray<>();
        if (!CollectionUtils.isEmpty(feedData)) {
            for (FeedInfoModel feedInfoModel : feedData) {
                // Items without an index are skipped. append falls back to put when keys are not
                // increasing, so for indexes 3, 1, 3 the map ends with keys 1 and 3, and 3 holds
                // the later item.
                if (feedInfoModel.discussFeedIndex != null) {
                    mLocalFeedIndexMap.append(feedInfoModel.discussFeedIndex, feedInfoModel);
                }
            }
        }
    }
}
