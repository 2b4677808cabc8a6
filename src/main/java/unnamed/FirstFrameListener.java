/*
 * Adapts the media player's first-frame callback to one of four owners. Each constructor pairs a
 * fixed id with one target type: 0 for the intro activity, 1 for the splash fragment, 2 for the
 * interactive splash ad, and 3 for the home banner adapter. onFirstFrameAvailable switches on that
 * id, casts the target back to its type and passes it, with the player, to that owner's static
 * handler.
 */
package unnamed;

import com.taobao.movie.android.app.home.activity.IntroduceActivity;
import com.taobao.movie.android.app.home.activity.splash.SplashFragment;
import com.taobao.movie.android.app.home.activity.splash.SplashInteractiveAdRender;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.scroll.HomeBannerAdapter;
import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;

public final class FirstFrameListener implements INewMVMediaPlayer.OnFirstFrameAvailableListener {
    /**
     * The id is set only by the constructor matching the target's type, which keeps every cast in
     * the switch valid.
     */
    public final int id;
    public final Object target;

    public FirstFrameListener(IntroduceActivity introduceActivity) {
        this.id = 0;
        this.target = introduceActivity;
    }

    public FirstFrameListener(SplashFragment splashFragment) {
        this.id = 1;
        this.target = splashFragment;
    }

    public FirstFrameListener(SplashInteractiveAdRender splashInteractiveAdRender) {
        this.id = 2;
        this.target = splashInteractiveAdRender;
    }

    public FirstFrameListener(HomeBannerAdapter homeBannerAdapter) {
        this.id = 3;
        this.target = homeBannerAdapter;
    }

    @Override // com.taobao.movie.android.video.player.base.INewMVMediaPlayer.OnFirstFrameAvailableListener
    public final void onFirstFrameAvailable(INewMVMediaPlayer iNewMVMediaPlayer) {
        switch (this.id) {
            case 0:
                IntroduceActivity.revealVideo((IntroduceActivity) this.target, iNewMVMediaPlayer);
                return;
            case 1:
                SplashFragment.onVideoPrepared((SplashFragment) this.target, iNewMVMediaPlayer);
                return;
            case 2:
                SplashInteractiveAdRender.onVideoStarted((SplashInteractiveAdRender) this.target, iNewMVMediaPlayer);
                return;
            // The only id that can reach the default branch is 3, the banner adapter case.
            default:
                HomeBannerAdapter.showVideoView((HomeBannerAdapter) this.target, iNewMVMediaPlayer);
                return;
        }
    }
}
