/*
 * Dialog button handler that logs, dismisses the dialog, and closes the activity only when it is
 * not in portrait.
 */
package com.taobao.movie.android.app.common.activity;

import android.content.DialogInterface;

import com.taobao.movie.android.app.common.widget.MovieSafeVideoView.MovieVideoViewLogger;

class VideoListActivity$6 implements DialogInterface.OnClickListener {
    final VideoListActivity activity;

    VideoListActivity$6(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MovieVideoViewLogger.append("4");
        dialog.dismiss();
        // isPortrait is the activity's own flag, not read from the current configuration here.
        if (!this.activity.isPortrait) {
            this.activity.finish();
        }
    }
}
