/*
 * A plain holder describing one list decoration: a drawable, its thickness, optional padding, and
 * type links to the neighbouring items. The static factories set only the drawable, thickness,
 * overdraw flag and padding. The type fields keep their defaults unless same-package code assigns
 * them through package-private access.
 */
package com.taobao.movie.android.commonui.widget;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class DecorationInfo {
    /**
     * A ColorDrawable built from the given color when made through the factories.
     */
    Drawable drawable;
    int thickness;
    /**
     * This is null unless a padding overload is used.
     */
    Rect padding;
    int type;
    boolean isOverDraw = false;
    boolean isForPreType = false;
    /**
     * -1 means no type is set, which is also the default for nextType.
     */
    int preType = -1;
    int nextType = -1;

    public static DecorationInfo create(int thickness, int color) {
        // Delegates with isOverDraw false and padding left null.
        return create(thickness, color, false);
    }
    public static DecorationInfo create(int thickness, int color, Rect padding) {
        // Passes isOverDraw as false.
        return create(thickness,color,false, padding);
    }
    public static DecorationInfo create(int thickness, int color, boolean isOverDraw) {
        DecorationInfo decorationInfo = new DecorationInfo();
        decorationInfo.thickness = thickness;
        decorationInfo.isOverDraw = isOverDraw;
        decorationInfo.drawable = new ColorDrawable(color);
        return decorationInfo;
    }
    public static DecorationInfo create(int thickness, int color, boolean isOverDraw, Rect padding) {
        DecorationInfo decorationInfo = new DecorationInfo();
        decorationInfo.thickness = thickness;
        decorationInfo.isOverDraw = isOverDraw;
        decorationInfo.padding = padding;
        decorationInfo.drawable = new ColorDrawable(color);
        return decorationInfo;
    }

    @Override
    public String toString() {
        // The drawable and padding are left out. For example, create(2, c) prints
        // "{type:0;isOverDraw:false;isForPreType:false;preType:-1;nextType:-1;thickness:2}".
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        sb.append("type:").append(type).append(";");
        sb.append("isOverDraw:").append(isOverDraw).append(";");
        sb.append("isForPreType:").append(isForPreType).append(";");
        sb.append("preType:").append(preType).append(";");
        sb.append("nextType:").append(nextType).append(";");
        sb.append("thickness:").append(thickness).append("}");
        return sb.toString();
    }
}
