package unnamed;

/**
 * Lifecycle of one video in a player view (BaseVideoView tells its registered listeners). The
 * first argument of the error, info and prepared calls is the player that raised them.
 */
public interface VideoPlayerLifecycleListener {

    void onVideoStart();

    void onVideoPlay();

    void onVideoPause(boolean isStop);

    void onVideoComplete();

    void onVideoClose();

    void onVideoError(Object player, int what, int extra);

    void onVideoInfo(Object player, int what, int extra);

    void onVideoPrepared(Object player);

    void onVideoSeekTo(int position);

    void onVideoFullScreen();

    void onVideoNormalScreen();

    void onVideoTimeChanged(int time);
}
