package com.taobao.movie.android.integration.seat.model;

import java.io.Serializable;

/**
 * Serializable text for a first-use guide screen: title, body, bottom tip, button label and
 * picture link, each a nullable string.
 */
public class NewbieGuide implements Serializable {
    /**
     * 标题
     */
    public String title;
    /**
     * 正文
     */
    public String text;
    /**
     * 底部提示词
     */
    public String bottomTips;
    /**
     * 按钮文案
     */
    public String buttonText;
    /**
     * 屏幕图链接
     */
    public String guidePic;
}
