/*
 * Finds the android content view under a decor root and walks that subtree depth-first, giving
 * each visible on-screen view to the UiAnalysis before its children. The content id is resolved
 * once, through a lazily loaded holder. If the id is missing or the view is not found, the walk
 * starts at the decor root itself. Two switches shape the walk: onlyCenter adds a stricter
 * vertical band check, and NoCheckToolBar (default on) skips Toolbars together with their
 * subtrees.
 */
package com.taobao.monitor.terminator.ui;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import com.taobao.monitor.terminator.configure.Switcher;
import com.taobao.monitor.terminator.utils.ViewUtils;

import unnamed.AppContext;

/**
 * Content 内有效区域的遍历.
 * 遍历分析内容为 content 区域内所有的 view, 不是 view 数量的限制, 这个可以通过是否是有效区域进行过滤.
 */
public class UiContentErgodicImpl implements UiErgodic {

    private final UiAnalysis analyzer;

    public UiContentErgodicImpl(UiAnalysis analyzer) {
        this.analyzer = analyzer;
    }

    /**
     * 遍历 decorRoot 下 content 区域内的所有有效 view
     *
     * @param decorRoot DecorView Root
     */
    @Override
    public void ergodic(View decorRoot) {
        View contentRoot = null;
        // NO_ID means the identifier lookup threw, so findViewById is not attempted.
        if (ContentIdHolder.contentId != View.NO_ID) {
            contentRoot = decorRoot.findViewById(ContentIdHolder.contentId);
        }
        if (contentRoot != null) {
            decorRoot = contentRoot;
        }
        traverse(decorRoot, decorRoot);
    }

    private void traverse(View contentRoot, View view) {

        int visibility = view.getVisibility();
        // Unlike UiAllErgodicImpl, hidden WebViews are skipped here too, together with their
        // subtrees.
        if (visibility != View.VISIBLE) {
            return;
        }

        //是否检测屏幕中部
        boolean onlyCheckMiddlePosition = Switcher.getSwitchValue("onlyCenter", false);
        // The switch is read again for every view. With it on, a view must also reach into the
        // middle band: with screenHeight 2000 its top must be under 1700 and its bottom over 300,
        // so a header ending at 250 is skipped.
        if (onlyCheckMiddlePosition) {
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
             * 上面起始位置要在屏幕外 15% 内
             * 下面终止位置要在屏幕外 15%内.
             */
            if (top < ViewUtils.screenHeight * .85F && bottom > ViewUtils.screenHeight * .15F && right > 0 &&
                    left < screenWidth &&
                    (bottom - top) > 0) {
                result = true;
            } else {
                result = false;
            }

            if (!result) {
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
         * 上面起始位置要在屏幕外 15% 内
         * 下面终止位置要在屏幕内.
         */
        if (top < ViewUtils.screenHeight * .85F && bottom > 0 && right > 0
                && left < screenWidth && (bottom - top) > 0) {
            // Even without onlyCenter, the top must lie above the lowest 15%: with screenHeight
            // 2000, a view starting at 1750 is skipped although it is on screen, while its bottom
            // only needs to exceed 0.
            result = true;
        } else {
            result = false;
        }

        if (!result) {
            return;
        }

        //忽略本身就是toolbar的view
        boolean checkToolBar = Switcher.getSwitchValue("NoCheckToolBar", true);
        // The Toolbar check runs after the bounds checks. A skipped Toolbar is neither analyzed
        // nor descended into, and only android.widget.Toolbar matches.
        if (checkToolBar && view instanceof Toolbar) {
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

    /**
     * The holder class defers the resource lookup until contentId is first read, and performs it
     * once.
     */
    private static class ContentIdHolder {

        private static final int contentId;

        static {
            Resources resources = AppContext.getContext().getResources();
            int id = View.NO_ID;
            try {
                // getIdentifier returns 0 for an unknown name. Since 0 is not NO_ID (-1), that
                // case still reaches findViewById.
                id = resources.getIdentifier("content", "id", "android");
            } catch (Throwable e) {
                //ignore
            }
            contentId = id;
        }
    }

}
