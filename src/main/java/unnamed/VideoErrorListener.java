/*
 * On any MediaPlayer error, whatever the what and extra codes, asks the fragment to leave the
 * player through exitVideoPlayer.
 */
package unnamed;

import android.media.MediaPlayer;

import com.taobao.movie.android.app.common.fragment.VideoPlayFragment;

public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final VideoPlayFragment fragment;

    public VideoErrorListener(VideoPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if(fragment.stateListener != null){
            // PlayStateListener declares no callback, so there is nothing to call.
        }
        fragment.exitVideoPlayer();
        // Returning true marks the error handled, so MediaPlayer does not also call the completion
        // listener.
        return true;
    }
}
