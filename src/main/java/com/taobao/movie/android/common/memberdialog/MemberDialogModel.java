/*
 * Serializable data for the member prompt dialog: two text paragraphs, the button text, user name,
 * two image URLs, the level's name and numeric code, and a details link.
 */
package com.taobao.movie.android.common.memberdialog;

import java.io.Serializable;

/**
 * 会员提示Dialog数据
 */
public class MemberDialogModel implements Serializable {
    /**
     * 第一段文案
     */
    public String firstDesc;
    /**
     * 第二段文案
     */
    public String secondDesc;
    /**
     * 按钮文案
     */
    public String buttonValue;
    /**
     * 用户名
     */
    public String userName;
    /**
     * 第一张图片URL
     */
    public String firstImage;
    /**
     * 第二张图片URL
     */
    public String secondImage;
    /**
     * 用户等级名称
     */
    public String levelName;

    public int levelCode;
    /**
     * 详情链接
     */
    public String descUrl;
}
