/*
 * Gives an activity a colored status bar across Android versions. On KitKat (API 19 and 20) the
 * constructor makes the status bar translucent and, when the window is translucent, lays a hidden
 * strip over the top of the decor view, which setStatusBarColor later shows and tints. On Lollipop
 * and later the same call sets the window's own status bar color, and the constructor adds
 * nothing. The static height helpers let callers pad content only where it draws under the status
 * bar.
 */
package com.taobao.movie.android.commonui.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.utils.WidgetUtil;

public class StatusBarManager {
    private Activity activity;
    private View statusBarView;
    private boolean translucent;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public StatusBarManager(Activity activity) {
        this.activity = activity;
        // Lollipop can color the status bar directly, so the overlay strip is only needed in this
        // version range.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            final Window window = activity.getWindow();
            final ViewGroup decor = (ViewGroup) window.getDecorView();
            final TypedArray typedArray = activity.obtainStyledAttributes(
                    new int[]{android.R.attr.windowTranslucentStatus});

            try {
                translucent = typedArray.getBoolean(0, false);
            } finally {
                typedArray.recycle();
            }
            WindowManager.LayoutParams attrs = window.getAttributes();
            // Translucency from either the theme attribute or the window flag enables the overlay.
            if ((attrs.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
                translucent = true;
            }

            if (translucent) {
                addStatusBarView(activity, decor);
            }
        }
    }

    public static int getTranslucentStatusBarHeight() {
        // Nonzero only on KitKat, where content draws under the translucent status bar; on API 21
        // or later, or below 19, this returns 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return WidgetUtil.getStatusBarHeight();
        } else {
            return 0;
        }
    }

    public static int getStatusBarHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return WidgetUtil.getStatusBarHeight();
        } else {
            return 0;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        if (activity != null) {
            Window window = activity.getWindow();
            // The window only draws the status bar color when translucent status is off and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is on; the given value is applied as the color. A
            // null activity does nothing.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(colorResId);
        }
    }

    private void addStatusBarView(Activity activity, ViewGroup decor) {
        statusBarView = new View(activity);
        // Full width and one status bar tall, pinned to the top of the decor (a FrameLayout), and
        // added last so it draws above the content.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                WidgetUtil.getStatusBarHeight());
        lp.gravity = Gravity.TOP;
        statusBarView.setLayoutParams(lp);
        statusBarView.setBackgroundColor(MTitleBar.COLOR_SUB_STATUS_BAR_BG);
        statusBarView.setVisibility(View.GONE);
        decor.addView(statusBarView);
    }

    public void setStatusBarColor(int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowStatusBarColor(activity, colorResId);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // statusBarView exists only when translucent was set in the constructor, so this check
            // keeps the strip from being touched when it was never created.
            if (translucent) {
                statusBarView.setVisibility(View.VISIBLE);
                statusBarView.setBackgroundColor(colorResId);
            }
        }
    }

    public void enableFullscreenLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Replaces the decor's whole system UI visibility value with this one flag so content
            // lays out behind the status bar; below Lollipop nothing changes.
            activity.getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

}
