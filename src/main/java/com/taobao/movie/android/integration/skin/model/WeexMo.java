package com.taobao.movie.android.integration.skin.model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * <pre>
 *       bg	背景图	        string
 * </pre>
 */
public class WeexMo implements Serializable {
    /**
     * Held as a decoded Bitmap rather than an address string.
     */
    public Bitmap bg;
}
