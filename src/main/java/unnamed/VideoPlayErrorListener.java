/*
 * On a playback error, shows the activity's dialog offering another player.
 */
package unnamed;

import android.media.MediaPlayer;

import com.taobao.movie.android.app.common.activity.VideoPlayActivity;

public class VideoPlayErrorListener implements MediaPlayer.OnErrorListener {
    final VideoPlayActivity activity;

    public VideoPlayErrorListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        activity.showOtherPlayerDialog();
        // Returning true marks the error handled, so MediaPlayer does not also call the completion
        // listener.
        return true;
    }
}
