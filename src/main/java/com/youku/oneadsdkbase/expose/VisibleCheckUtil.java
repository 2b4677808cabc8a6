/*
 * Decides whether a view counts as visible on screen by running checks in order and returning a
 * status code. 0 means visible, and 1 to 4 identify the first check that failed: screen off, view
 * not shown, view too small, or too little visible area.
 */
package com.youku.oneadsdkbase.expose;

import android.content.Context;
import android.graphics.Rect;
import android.os.PowerManager;
import android.view.View;

public class VisibleCheckUtil {

    /**
     * Any exception thrown during the checks is treated as not visible.
     */
    public static boolean isViewVisible(View view, int percentage) {
        try {
            return 0 == computeVisibilityState(view, percentage);
        } catch (Throwable e) {
            return false;
        }
    }



    private static int computeVisibilityState(final View view, int percent) throws Throwable {
        PowerManager powerManager = (PowerManager) view.getContext().getSystemService(Context.POWER_SERVICE);
        if (!(powerManager != null && powerManager.isScreenOn())) {
            // 屏幕未点亮或息屏
            return 1;
        }


        // 是否有视图显示
        boolean shown = view.isShown();
        if (!shown) {
            // 视图未显示
            return 2;
        }

        // A view under 20 pixels in either width or height is rejected before any area is
        // measured.
        boolean wasViewJustShown = view.getWidth() >= 20 && view.getHeight() >= 20;
        if (!wasViewJustShown) {
            // 视图尺寸过小
            return 3;
        }

        final Rect viewRect = new Rect();

        boolean shouldBeVisible =
                view.getVisibility() == View.VISIBLE &&
                        view.getParent() != null &&
                        view.getGlobalVisibleRect(viewRect);

        // 判断view是否最终完全可见或部分可见
        if (shouldBeVisible) {
            // Areas are computed as long so that width times height cannot overflow int. Example
            // with percent 50: a 200×100 view has area 20000, and a visible rect of 200×60 gives
            // 12000. That is at least 20000×50/100 = 10000, so the result is 0.
            final long visibleViewArea =
                    (long) viewRect.height() * viewRect.width();
            final long totalViewArea = (long) view.getHeight() * view.getWidth();

            shouldBeVisible = totalViewArea > 0 && visibleViewArea >= (totalViewArea * percent) / 100;
        }

        if (!shouldBeVisible) {
            // 不可见或可见面积不足
            return 4;
        } else {
            return 0;
        }
    }
}
