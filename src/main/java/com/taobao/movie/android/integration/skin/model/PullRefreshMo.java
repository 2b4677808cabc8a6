package com.taobao.movie.android.integration.skin.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * <pre>
 *        bg	  背景图地址	        string
 * pullLottie	下拉动画地址	string
 * refreshLottie	刷新动画地址		string
 * titleColor	刷新文件颜色值		string
 * </pre>
 */
public class PullRefreshMo implements Serializable {
    public Bitmap bg;
    public String pullLottie;
    public String refreshLottie;
    public String titleColor;
}
