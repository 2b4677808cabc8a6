/*
 * MediaPlayer completion callback for the video fragment. It only checks stateListener and takes
 * no other action, so the end of playback changes nothing here.
 */
package unnamed;

import android.media.MediaPlayer;

import com.taobao.movie.android.app.common.fragment.VideoPlayFragment;

public class VideoCompletionListener  implements MediaPlayer.OnCompletionListener{
    final VideoPlayFragment fragment;

    public VideoCompletionListener(VideoPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if(fragment.stateListener != null){
            // PlayStateListener declares no callback, so there is nothing to call.
        }
    }
}
