/*
 * Once the MediaPlayer is prepared, passes "CoreState" to the fragment's showState and starts
 * playback. Because this happens here, start is never called before preparation completes.
 */
package unnamed;

import android.media.MediaPlayer;

import com.taobao.movie.android.app.common.fragment.VideoPlayFragment;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener{
    final VideoPlayFragment fragment;

    public VideoPreparedListener(VideoPlayFragment videoPlayFragment){
        fragment = videoPlayFragment;
    }
    @Override
    public void onPrepared(MediaPlayer mp) {
        fragment.showState("CoreState");
        mp.start();
        if(fragment.stateListener != null){
            // PlayStateListener declares no callback, so there is nothing to call.
        }
    }
}
