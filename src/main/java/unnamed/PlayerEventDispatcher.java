package unnamed;

import android.content.Context;

import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;
import com.taobao.taolive.ui.view.VideoViewManager;

/**
 * The live room's shared player as its screens use it: one video view for the full screen and the
 * small window, the listeners told of its events, and the room's end, anchor-leave and anchor-back
 * notices. The live SDK's VideoViewManager does the work; after release() the next call starts a
 * fresh one.
 */
public class PlayerEventDispatcher {
    private static final PlayerEventDispatcher instance = new PlayerEventDispatcher();

    /** Told of the shared player's surface, preparation, errors, completion and the room's state. */
    public interface PlayerEventListener extends VideoViewManager.IOnVideoStatusListener {
    }

    public static PlayerEventDispatcher getInstance() {
        return instance;
    }

    private static VideoViewManager manager() {
        return VideoViewManager.getInstance();
    }

    /** The shared view, taken off any parent it has. */
    public TaoLiveVideoView getVideoView(Context context) {
        return manager().getVideoView(context);
    }

    /** True while the player shows in the small window. */
    public boolean isActive() {
        return manager().isSmallWindow();
    }

    /** True when the app was in the background as the player was made. */
    public boolean isBlocked() {
        return manager().isInBackground();
    }

    /** Moves the player to the small window. */
    public void start(Context context, String url, int type) {
        manager().showSmallWindow(context, url, type);
    }

    /** Brings the player back from the small window; playback restarts when keepPlaying is set. */
    public void resume(Context context, boolean keepPlaying) {
        manager().restoreLargeWindow(context, keepPlaying);
    }

    public void addListener(PlayerEventListener listener) {
        manager().addListener(listener);
    }

    public void removeListener(PlayerEventListener listener) {
        manager().removeListener(listener);
    }

    public void onNetworkChanged(boolean connected, boolean mobile) {
        manager().notifyNetworkChange(mobile, connected);
    }

    /** The live show ended. */
    public void stop() {
        manager().notifyEnd();
    }

    /** The anchor left: the player pauses. */
    public void pause() {
        manager().notifyAnchorLeave();
    }

    /** The anchor is back: the player resumes. */
    public void resume() {
        manager().notifyAnchorBack();
    }

    public void release() {
        manager().release();
    }
}
