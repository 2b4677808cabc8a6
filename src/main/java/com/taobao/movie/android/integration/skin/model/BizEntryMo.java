package com.taobao.movie.android.integration.skin.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * <pre>
 * bg:	背景图地址		string
 * titleColor:	标题颜色值		string
 * </pre>
 */
public class BizEntryMo implements Serializable {
    /**
     * Decoded background Bitmap; titleColor stays a colour string.
     */
    public Bitmap bg;
    public String titleColor;
}
