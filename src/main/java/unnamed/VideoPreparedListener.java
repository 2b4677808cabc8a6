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
        // Playback starts as soon as the player is prepared, after the state is set to CoreState.
        fragment.showState("CoreState");
        mp.start();
        if(VideoPlayFragment.access$000(fragment) != null){
            VideoPlayFragment.access$000(fragment);
        }
    }
}
