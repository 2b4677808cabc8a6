package com.taobao.movie.android.app.oscar.ui.homepage.model;

/**
 * Tells the home page to show a feed tip: type names the tip (e.g. "show_tip") and count how many
 * new feed items came in.
 */
public class FeedTipEvent extends BaseEvent<Object> {
    public String type;
    public int count;
}
