/*
 * Holds one discussion area's response: its summary, the regular and pinned discussion lists, a
 * count and tabs.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class DiscussAreaMo implements Serializable{

    public DiscussionSummary discussionSummary;
    public List<DiscussionMo> discussionList;
    public List<DiscussionMo> topDiscussionList;
    public int count;
    public List<TabInfo> tabList;
}
