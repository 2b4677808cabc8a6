package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.taobao.movie.android.app.oscar.ui.audio.AudioPlayerListener;

/**
 * Concrete and empty: every AudioPlayerListener method does nothing here, so a subclass overrides
 * only the ones it needs.
 */
public class OscarAudioListener implements AudioPlayerListener {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onStop() {
    }
}
