package com.taobao.monitor.terminator.utils;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.taobao.monitor.terminator.common.Global;

public class ViewUtils {

    public static final int screenHeight;
    public static final int screenWidth;

    static {
        // Read once at class load. Global's context must exist by then, and later rotation does
        // not update these values.
        Display display = ((WindowManager) Global.instance().context().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        screenHeight = display.getHeight();
        screenWidth = display.getWidth();
    }

}
