/*
 * Serializable data for a long-video channel block: a title, the channel's videos and its tabs,
 * held in public fields with no logic.
 */
package com.taobao.movie.android.app.presenter.community;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.io.Serializable;
import java.util.List;

public class LongVideoFeedVO implements Serializable {
    /**
     * 频道模块名称
     */
    public String title;

    /**
     * 频道下视频列表
     */
    public List<SmartVideoMo> longVideos;

    /**
     * Tab标签（以及标签下的视频列表）
     */
    public List<CommunityLongVideoFeedTabVO> longVideoFeedTabs;
}
