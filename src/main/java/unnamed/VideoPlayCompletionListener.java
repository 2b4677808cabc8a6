/*
 * Closes the video player activity as soon as playback reaches the end of the media.
 */
package unnamed;

import android.media.MediaPlayer;

import com.taobao.movie.android.app.common.activity.VideoPlayActivity;

public class VideoPlayCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoPlayActivity activity;

    public VideoPlayCompletionListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.finish();
    }
}
