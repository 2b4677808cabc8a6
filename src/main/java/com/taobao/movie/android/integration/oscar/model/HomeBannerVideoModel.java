package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

/**
 * banner关联大v视频
 */
public class HomeBannerVideoModel implements Serializable {
    /**
     * 大v视频id
     */
    public String tinyVideoId;

    /**
     * 演出id
     */
    public String showId;

    /**
     * 演出Name
     */
    public String showName;

    /**
     * 是否在出售中
     */
    public String isShowing;
}
