/*
 * Immutable outline style: stroke color and width, plus corner radius and horizontal padding in
 * pixels. It is serializable so it can be passed along with other settings.
 */
package com.alibaba.pictures.richtext.sdk.bean;

import java.io.Serializable;

public class StyleForeground implements Serializable {
    public final int strokeColor;
    public final float strokeWidth;
    public final float radiusPx;
    public final float horizontalPaddingPx;

    public StyleForeground(int strokeColor, float strokeWidth, float radiusPx, float horizontalPaddingPx) {
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.radiusPx = radiusPx;
        this.horizontalPaddingPx = horizontalPaddingPx;
    }
}
