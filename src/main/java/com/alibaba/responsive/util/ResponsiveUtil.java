package com.alibaba.responsive.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Checks of the responsive layout: it is on for large-screen devices only (the same test as
 * com.alibaba.pictures.responsive.util.ResponsiveUtil).
 */
public class ResponsiveUtil {
    public static boolean isResponsiveEnabled(Context context) {
        return com.alibaba.pictures.responsive.util.ResponsiveUtil.isLargeScreenDevice(context);
    }

    public static boolean isResponsive(Activity activity) {
        return isResponsiveEnabled(activity);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The activity that shows the view, or the view's own context when none is found. */
    public static Context getHostContext(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? context : view.getContext();
    }
}
