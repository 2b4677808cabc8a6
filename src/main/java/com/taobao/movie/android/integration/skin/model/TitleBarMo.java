package com.taobao.movie.android.integration.skin.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * <pre>
 *        bg	背景		string
 * searchBgColor	搜索框背景		string
 * titleColor	标题颜色		string
 * searchTextColor	搜索框字体颜色		string
 * statusBarDark	深色（黑色）沉浸式		string
 * </pre>
 */
public class TitleBarMo implements Serializable {
    /**
     * Background held as a Bitmap; statusBarDark stays a string, not a boolean.
     */
    public Bitmap bg;
    public String searchBgColor;
    public String titleColor;
    public String searchTextColor;
    public String statusBarDark;
}
