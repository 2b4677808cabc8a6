package com.velnotor.onearch.adapter.util;

import android.content.Context;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * View sizes of the OneArch adapter.
 */
public class ViewUtil {

    /** The display width in px. */
    public static int getDisplayWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The view that shows the tab in its strip (null for a tab not added to a strip). */
    public static View getTabView(TabLayout.Tab tab) {
        return tab == null ? null : tab.view;
    }
}
