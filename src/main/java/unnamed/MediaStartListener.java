package unnamed;

import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;

/**
 * The debug layer's start listener: a player start refreshes PlayerErrorHandler's overlay. (The
 * film-detail top video registers its own start lambda.)
 */
public final class MediaStartListener implements INewMVMediaPlayer.OnStartListener {
    public final int type;
    public final Object target;

    public MediaStartListener(PlayerErrorHandler playerErrorHandler) {
        this.type = 0;
        this.target = playerErrorHandler;
    }

    @Override // com.taobao.movie.android.video.player.base.INewMVMediaPlayer.OnStartListener
    public final void onStart(INewMVMediaPlayer iNewMVMediaPlayer) {
        PlayerErrorHandler.onStart((PlayerErrorHandler) this.target, iNewMVMediaPlayer);
    }
}
