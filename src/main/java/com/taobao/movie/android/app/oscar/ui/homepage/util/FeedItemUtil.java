package com.taobao.movie.android.app.oscar.ui.homepage.util;

import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.arch.recyclerview.RecyclerItem;

import unnamed.UtTracker;

/**
 * Shared tracking of the home feed cards. A card's adapter position also counts the home rows
 * above the feed; their number is kept in the item's params under {@link #KEY_FEED_START_POSITION}
 * when the feed items are created, so the first feed card is "feed.ditem_0".
 */
public final class FeedItemUtil {

    /** Params key of the adapter position where the feed starts. */
    public static final String KEY_FEED_START_POSITION = "feedStartPosition";

    private FeedItemUtil() {
    }

    /** The rows above the feed, 0 when the item does not carry them. */
    public static int getPositionOffset(RecyclerItem item, View itemView, int position) {
        Bundle params = item == null ? null : item.getParams();
        return params == null ? 0 : params.getInt(KEY_FEED_START_POSITION, 0);
    }

    /** Gives the card view its spm, "feed.ditem_" and its index in the feed; returns the offset. */
    public static int bindItem(RecyclerItem item, View itemView, int position) {
        int offset = getPositionOffset(item, itemView, position);
        UtTracker.getInstance().setSpm(itemView, "feed.ditem_" + (position - offset));
        return offset;
    }

    public static int bindItemView(RecyclerItem item, View itemView, int position) {
        return bindItem(item, itemView, position);
    }

    public static int bindExposure(RecyclerItem item, View itemView, int position) {
        return bindItem(item, itemView, position);
    }

    public static int statExpose(RecyclerItem item, View itemView, int position) {
        return bindItem(item, itemView, position);
    }
}
