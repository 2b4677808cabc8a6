/*
 * Serializable tip message entry carrying business identifiers, display text, an icon, a link, a
 * level, a greeting type and popup feeds.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.taobao.movie.android.integration.feed.model.BusinessFeedVo;

import java.io.Serializable;
import java.util.List;

public class TipMessageItemVo implements Serializable {
    public String bizId;
    public String bizName;
    public String bizSeq;
    /**
     * coin and priority are boxed Integers, so they can be null when absent, unlike the primitive
     * count.
     */
    public Integer coin;
    public int count;
    public String greetingType;
    public String icon;
    public String level;
    public String message;
    public List<BusinessFeedVo> popFeeds;
    public Integer priority;
    public String title;
    public String url;
}
