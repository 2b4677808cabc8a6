package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.taobao.movie.android.app.oscar.ui.audio.AudioPlayerListener;

/**
 * Concrete and empty, so every AudioPlayerListener method it offers comes from the interface
 * itself.
 */
public class OscarAudioListener implements AudioPlayerListener {
    private static transient ISurgeon $surgeonFlag;
}
