/*
 * Back button handler for the video player screen that runs the activity's onBackPressed, like the
 * system back key.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.common.activity.VideoPlayActivity;

public class VideoPlayBackListener implements View.OnClickListener {
    final VideoPlayActivity activity;

    public VideoPlayBackListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
