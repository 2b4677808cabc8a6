/*
 * A linear layout manager whose vertical scrolling can be switched off through a package-visible
 * flag; the popup turns it off when its body has at most one item.
 */
package com.alibaba.android.ultron.vfw.popupwindow;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class PopupRecyclerViewLayoutManager extends LinearLayoutManager {
    /**
     * 竖向滚动开关
     */
    boolean verticalScrollEnabled = true;

    public PopupRecyclerViewLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return verticalScrollEnabled && super.canScrollVertically();
    }
}
