/*
 * Tells whether a view belongs to an activity by walking up its parents until one is the window's
 * decor view.
 */
package com.taobao.monitor.impl.util;

import android.app.Activity;
import android.view.View;

public class ViewUtils {
    public static boolean isViewInActivity(Activity activity, View view) {
        if (activity == null || view == null) {
            return false;
        }

        View parent = null;

        // Without a window or decor view, parent stays null, never equals a non-null view, and the
        // result is false.
        if (activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            parent = activity.getWindow().getDecorView();
        }

        View temp = view;
        //自底向上检测传入参数view是否属于activity的视图树
        while (true) {
            if (parent == temp) {
                return true;
            }

            // A parent that is not a View, as at the top of the tree, ends the walk.
            if (null != temp.getParent() && temp.getParent() instanceof View) {
                temp = (View) temp.getParent();
            } else {
                temp = null;
            }

            if (null == temp) {
                break;
            }
        }

        return false;
    }
}
