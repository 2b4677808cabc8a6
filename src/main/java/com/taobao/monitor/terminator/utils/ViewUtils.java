/*
 * Reads the default display's height and width once, when the class first loads. This needs an
 * application context at that moment, and the values stay fixed afterwards, even if the screen is
 * rotated.
 */
package com.taobao.monitor.terminator.utils;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import unnamed.AppContext;

public class ViewUtils {

    public static final int screenHeight;
    public static final int screenWidth;

    static {
        Display display = ((WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        screenHeight = display.getHeight();
        screenWidth = display.getWidth();
    }

}
