package cn.ixtanix.common.util;

import android.view.View;

/**
 * Small view helpers.
 */
public class ViewUtils {

    /** VISIBLE when {@code visible}, GONE otherwise; a null view is ignored. */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
