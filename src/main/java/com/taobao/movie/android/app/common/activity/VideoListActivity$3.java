/*
 * Title-bar back click handler that routes to the activity's back handling, so it acts like the
 * system back key.
 */
package com.taobao.movie.android.app.common.activity;

import android.view.View;

class VideoListActivity$3 implements View.OnClickListener {
    final VideoListActivity activity;

    VideoListActivity$3(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
