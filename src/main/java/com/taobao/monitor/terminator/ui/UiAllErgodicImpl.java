/*
 * Walks a view tree depth-first from the given top view and gives each view that passes the
 * visibility and screen-overlap checks to the UiAnalysis. A parent is analyzed before its
 * children, and a parent that fails a check cuts off its whole subtree.
 */
package com.taobao.monitor.terminator.ui;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.taobao.monitor.terminator.utils.ViewUtils;

public class UiAllErgodicImpl implements UiErgodic {

    private final UiAnalysis analyzer;

    public UiAllErgodicImpl(UiAnalysis analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public void ergodic(View topView) {
        traverse(topView, topView);
    }

    private void traverse(View contentRoot, View view) {

        int visibility = view.getVisibility();
        if (visibility != View.VISIBLE) {
            // System and UC WebViews go on to the bounds check even when they are not VISIBLE, so
            // their pages can still be analyzed.
            if (!(view instanceof WebView) && !(view instanceof com.uc.webview.export.WebView)) {
                return;
            }
        }
        boolean result;

        int screenWidth =  ViewUtils.screenWidth;

        int[] rect = new int[2];
        view.getLocationInWindow(rect);
        int top = rect[1];
        int bottom = top + view.getHeight();
        int left = rect[0];
        int right = left + view.getWidth();
        /**
         * 判为有效区域的条件:
         * 上面起始位置要在屏幕内.
         * 下面终止位置要在屏幕内.
         */
        if (top < ViewUtils.screenHeight && bottom > 0 && right > 0
                && left < screenWidth && (bottom - top) > 0) {
            // The view must overlap the screen. With screenHeight 2000, a view from top 1900 to
            // bottom 2100 passes, while one from -300 to 0 fails because its bottom must exceed 0.
            // Zero-height views never pass.
            result = true;
        } else {
            result = false;
        }

        if (!result) {
            return;
        }

        analyzer.analysis(view);

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = ((ViewGroup) view);
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View childView = viewGroup.getChildAt(i);
                // A null child stops the scan of the remaining siblings.
                if (childView == null) {
                    break;
                } else {
                    traverse(contentRoot, childView);
                }
            }
        }
    }
}
