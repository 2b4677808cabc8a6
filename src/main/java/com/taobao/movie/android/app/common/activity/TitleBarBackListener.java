package com.taobao.movie.android.app.common.activity;

import android.view.View;

/** VideoPlayerActivity's title bar back button: the same as the back key. */
public class TitleBarBackListener implements View.OnClickListener {
    private final VideoPlayerActivity activity;

    public TitleBarBackListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
