/*
 * Dialog button handler for the video list that dismisses the dialog and reloads the video view
 * with the current item's video URL.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.common.activity.VideoListActivity;

public class VideoUrlRefreshListener implements DialogInterface.OnClickListener {
    final VideoListActivity activity;

    public VideoUrlRefreshListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.getVideoView().setUrl(activity.getCurrentItem().getData().getVideoUrl());
    }
}
