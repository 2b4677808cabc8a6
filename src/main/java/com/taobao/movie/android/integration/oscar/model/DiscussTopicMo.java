/*
 * Holds a hot-topic entry whose id and counts arrive as strings. convertToDiscussionSummary turns
 * it into a DiscussionSummary with numeric fields, so code built around summaries can use topic
 * data.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import unnamed.CollectionUtils6;

public class DiscussTopicMo implements Serializable{
    // hot-patch hook; when set, calls are dispatched to the patch
    private static transient ISurgeon $surgeonFlag;
    /**
     * 热议标题
     */
    public String title;
    /**
     * 热议内容
     */
    public String content;
    /**
     * 讨论区ID
     */
    public String id;
    /**
     * 人数统计
     */
    public String personCount;
    /**
     * 参与数量
     */
    public String discussionCount;
    /**
     * 置顶热议的数量
     */
    public String topDiscussionCount;

    public DiscussionSummary convertToDiscussionSummary(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (DiscussionSummary) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Summary fields not copied below, such as type, image and shareUrl, keep their Java
        // defaults, and topDiscussionCount is not carried over.
        DiscussionSummary discussionSummary = new DiscussionSummary();

        discussionSummary.content = this.content;
        // Counts are parsed with 0 passed as the second argument, and the id below with -1L, so
        // the two kinds of value get different fallbacks.
        discussionSummary.discussionCount = CollectionUtils6.parseInt(this.discussionCount,0);
        discussionSummary.id = CollectionUtils6.parseLong(this.id,-1l);
        discussionSummary.personCount = CollectionUtils6.parseInt(this.personCount,0);
        discussionSummary.title = this.title;

        return discussionSummary;
    }
}
