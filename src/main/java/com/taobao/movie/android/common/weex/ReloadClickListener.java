package com.taobao.movie.android.common.weex;

import android.view.View;

/**
 * The message of WeexLoadingStatusPageActivity's loading view: a tap renders the page again.
 */
public class ReloadClickListener implements View.OnClickListener {

    private final WeexLoadingStatusPageActivity activity;

    public ReloadClickListener(WeexLoadingStatusPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fragment != null) {
            activity.fragment.reload();
        }
    }
}
