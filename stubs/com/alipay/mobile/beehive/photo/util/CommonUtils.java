package com.alipay.mobile.beehive.photo.util;

import android.widget.ImageButton;

/** Stand-in for the Beehive photo library's helpers: the title bar's back button keeps its look. */
public class CommonUtils {
    public static void setTitleBarBackDrawable(ImageButton button) {
    }
}
