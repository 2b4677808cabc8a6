/*
 * View and window helpers. They set a view background on the main thread, forwarding the call when
 * needed, and show or hide the soft keyboard for an activity's focused view. They also return
 * status bar and action bar heights in pixels.
 */
package com.taobao.movie.android.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.DisplayUtils6;

public class WidgetUtil {
    
    /** Same as {@link #setBackgroundOnMainThread(View, Drawable)}. */
    public static void setViewBackground(@NonNull View view, @NonNull Drawable drawable) {
        setBackgroundOnMainThread(view, drawable);
    }

    public static void setBackgroundOnMainThread(@NonNull final View view, @NonNull final Drawable drawable) {
        // A thread without a Looper has a null myLooper() and also takes the post path. The post
        // re-enters this method on the main thread, so the background is set later, not before
        // this call returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    WidgetUtil.setBackgroundOnMainThread(view, drawable);
                }
            });
        } else {
            view.setBackground(drawable);
        }
    }
    
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static void toggleSoftInput(@Nullable Activity act, boolean hide) {
        if (act == null) {
            return;
        }
        if (hide) {
            try {
                InputMethodManager inputManager = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
                // With no focused view getCurrentFocus() is null and getWindowToken throws; the
                // catch turns that into a no-op.
                inputManager.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            try {
                InputMethodManager inputManager = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(act.getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
    
    public static int getStatusBarHeight() {
        return DisplayUtils6.getStatusBarHeight();
    }
    
    public static int getActionBarHeight(@NonNull Context context) {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // Resolves the theme's actionBarSize and converts it to pixels for the current display; a
        // theme without that attribute gives 0.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight =
                TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }
    
}
