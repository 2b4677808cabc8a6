/*
 * Fades a toolbar background from clear to opaque white with an alpha in 0..1, and fades the
 * title, left button and timer text from white to black. At full opacity it also shows the title
 * divider and switches the status bar to dark mode. A null bar or timer, or an activity that is no
 * longer alive, makes the call do nothing.
 */
package com.taobao.movie.android.app.order.ui.util;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import com.taobao.movie.android.app.order.ui.widget.OrderingTimer73View;
import com.taobao.movie.android.commonui.utils.ImmersionStatusBar;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.MTitleBar;

public class OrderBarUiUtils {
    public static void updateBarAlpha(Activity activity, MTitleBar titleBar,
                                      Toolbar appBar, OrderingTimer73View timerView, float alpha) {
        if (titleBar == null || appBar == null || timerView == null) {
            return;
        }
        if (!UiUtils.isActivityAlive(activity)) {
            return;
        }
        // This check runs before clamping, so any alpha above 1 also shows the line.
        if (alpha < 1) {
            titleBar.setLineVisable(false);
        } else {
            titleBar.setLineVisable(true);
        }
        alpha = alpha > 1 ? 1 : alpha;
        if (alpha >= 1) {
            ImmersionStatusBar.setStatusBarDarkMode(activity, true);
        } else {
            ImmersionStatusBar.setStatusBarDarkMode(activity, false);
        }

        int backG = 255;
        // The alpha byte sits over white. For example alpha 0.5 gives (int)127.5 = 127, so the
        // colour is 0x7FFFFFFF, a half-transparent white.
        appBar.setBackgroundColor((int) (alpha * backG) << 24
                | 0xFFFFFF);
        int color = (int) (255 * (1 - alpha));
        // The grey level falls as alpha rises. Alpha 0.5 gives 127, so 0xFF7F7F7F; alpha 1 gives
        // 0, opaque black; alpha 0 gives opaque white.
        int titleColor = 0xFF000000 | (color & 0xFF) << 16
                | (color & 0xFF) << 8
                | (color & 0xFF);
        titleBar.setTitleColor(titleColor);
        titleBar.setLeftButtonTextColor(titleColor);
        timerView.getTimerView().setTextColor(titleColor);
        timerView.getIconView().setTextColor(titleColor);
    }
}
