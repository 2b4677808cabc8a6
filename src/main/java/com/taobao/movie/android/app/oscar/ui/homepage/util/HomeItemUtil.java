package com.taobao.movie.android.app.oscar.ui.homepage.util;

import android.view.View;

import com.taobao.movie.android.arch.recyclerview.RecyclerItem;

/**
 * Tracking set-up shared by the home feed cards that are rendered as DX (billboard) views; it is
 * the same as the native feed cards'.
 */
public final class HomeItemUtil {

    private HomeItemUtil() {
    }

    public static int setupItemView(RecyclerItem item, View itemView, int position) {
        return FeedItemUtil.bindItem(item, itemView, position);
    }
}
