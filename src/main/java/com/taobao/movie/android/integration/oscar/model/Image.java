/*
 * Serializable image description whose type holds one of the three constants declared here: 1
 * normal, 2 long, 3 GIF. Width and height are doubles, size is a long, and restImageNum counts
 * remaining images.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class Image implements Serializable {
    // 普通图
    public static final int NORMAL_TYPE = 1;
    // 长图
    public static final int LONG_TYPE = 2;
    // GIF图
    public static final int GIF_TYPE = 3;

    /**
     * 图片类型,见上方
     */
    public int type;
    /**
     * 图片高度
     */
    public double height;
    /**
     * 图片占用空间大小
     */
    public long size;
    /**
     * 图片宽度
     */
    public double width;
    /**
     * 图片url
     */
    public String url;
    public int sort;
    /**
     * 图片剩余张数
     */
    public int restImageNum;
}
