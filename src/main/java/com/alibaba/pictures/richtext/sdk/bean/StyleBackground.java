/*
 * Immutable background style: a color int plus corner radius and horizontal padding, both in
 * pixels.
 */
package com.alibaba.pictures.richtext.sdk.bean;

import java.io.Serializable;

public class StyleBackground implements Serializable {
    public final int bgColor;
    public final float radiusPx;
    public final float horizontalPaddingPx;

    public StyleBackground(int bgColor, float radiusPx, float horizontalPaddingPx) {
        this.bgColor = bgColor;
        this.radiusPx = radiusPx;
        this.horizontalPaddingPx = horizontalPaddingPx;
    }
}
