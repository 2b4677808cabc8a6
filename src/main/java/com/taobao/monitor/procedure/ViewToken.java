package com.taobao.monitor.procedure;

/**
 * The view tag key under which the app marks a view for the page-load monitor ("valid_view" /
 * "invalid_view"): the id apm_view_token, which the app's merged R classes hold.
 */
public class ViewToken {
    public static final int APM_VIEW_TOKEN = com.taobao.movie.android.bricks.R.id.apm_view_token;
}
