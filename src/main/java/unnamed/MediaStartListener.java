package unnamed;

import com.taobao.movie.android.app.ui.filmdetail.v2.component.topvideo.FilmDetailTopVideoModule;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;

/**
 * Each constructor sets type to match its target's class, so the cast in onStart always matches.
 */
public final class MediaStartListener implements INewMVMediaPlayer.OnStartListener {
    public final int type;
    public final Object target;

    public MediaStartListener(FilmDetailTopVideoModule filmDetailTopVideoModule) {
        this.type = 1;
        this.target = filmDetailTopVideoModule;
    }

    public MediaStartListener(DebugInfoLayer debugInfoLayer) {
        this.type = 0;
        this.target = debugInfoLayer;
    }

    @Override // com.taobao.movie.android.video.player.base.INewMVMediaPlayer.OnStartListener
    public final void onStart(INewMVMediaPlayer iNewMVMediaPlayer) {
        // Type 0 goes to DebugInfoLayer and every other value goes to FilmDetailTopVideoModule.
        switch (this.type) {
            case 0:
                DebugInfoLayer.onPlayerStart((DebugInfoLayer) this.target, iNewMVMediaPlayer);
                return;
            default:
                FilmDetailTopVideoModule.onPlayerStart((FilmDetailTopVideoModule) this.target, iNewMVMediaPlayer);
                return;
        }
    }
}
