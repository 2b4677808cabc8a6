/*
 * Bundles a page of discussions with the area summary, tabs, a total count and avatar strings,
 * plus a local error flag.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class DiscussionResult implements Serializable{
    /**
     * 错误状态 0:正常返回,其他错误状态
     */
    public int localError = 0;

    public List<DiscussionMo> discussionList;
    public DiscussionSummary discussionSummary;
    public List<TabInfo> tabList;
    public int count;
    public String[] avatars;
}
