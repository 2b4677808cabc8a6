/*
 * Serializable value object for a banner's display data, pairing a watched-show count and a
 * feedSize with image, link and text fields; it has no behaviour, so every value comes from
 * whoever fills it.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import java.io.Serializable;

public class VideoComboBannerVO implements Serializable {
    /**
     * 用户已看过的场次数
     */
    public int userWatchedShowCount;
    /**
     * banner图
     */
    public String imageUrl;
    /**
     * 点击链接
     */
    public String imageLink;
    /**
     * 标题
     */
    public String title;
    /**
     * 子标题
     */
    public String subTitle;
    /**
     * 默认图片
     */
    public String defaultPicUrl;
    public int feedSize;
}
