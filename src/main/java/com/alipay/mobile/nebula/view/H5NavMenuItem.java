package com.alipay.mobile.nebula.view;

import android.graphics.drawable.Drawable;

/** One entry of a page's title-bar menu: its text, the tag sent when chosen, its icon. */
public class H5NavMenuItem {
    public String name;
    public String tag;
    public Drawable icon;
    /** A mark the container may show on the entry; this stand-in draws none. */
    public boolean redDot;

    public H5NavMenuItem(String name, String tag, Drawable icon, boolean redDot) {
        this.name = name;
        this.tag = tag;
        this.icon = icon;
        this.redDot = redDot;
    }
}
