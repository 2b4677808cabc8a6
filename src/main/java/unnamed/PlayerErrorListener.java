/*
 * Player error listener whose constructor fixes the target: a SplashInteractiveAdRender gives kind
 * 0 and a PlayerErrorHandler gives kind 1. onError forwards the player and the error code to that
 * target's static handler.
 */
package unnamed;

import com.taobao.movie.android.app.home.activity.splash.SplashInteractiveAdRender;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;

public final class PlayerErrorListener implements INewMVMediaPlayer.OnErrorListener {
    public final int kind;
    public final Object target;

    public PlayerErrorListener(SplashInteractiveAdRender splashInteractiveAdRender) {
        this.kind = 0;
        this.target = splashInteractiveAdRender;
    }

    public PlayerErrorListener(PlayerErrorHandler playerErrorHandler) {
        this.kind = 1;
        this.target = playerErrorHandler;
    }

    @Override
    public final boolean onError(INewMVMediaPlayer iNewMVMediaPlayer, int i) {
        switch (this.kind) {
            case 0:
                // The handler's boolean result is returned to the player unchanged.
                return SplashInteractiveAdRender.onVideoError((SplashInteractiveAdRender) this.target, iNewMVMediaPlayer, i);
            default:
                return PlayerErrorHandler.onError((PlayerErrorHandler) this.target, iNewMVMediaPlayer, i);
        }
    }
}
