/*
 * Holds shared color constants for gift views, each parsed once from a hex string into an ARGB
 * int.
 */
package com.taobao.taolive.gift.view;

import android.graphics.Color;

public class ViewConstant {

    /**
     * Parsed when the class loads, so a malformed string would fail there.
     */
    public static final int  colorDark = Color.parseColor("#051b28");
    public static final int  colorRed = Color.parseColor("#ff2851");
    public static final int  colorPink = Color.parseColor("#ffccd6");
    public static final int  colorGray = Color.parseColor("#aaaaaa");
}
