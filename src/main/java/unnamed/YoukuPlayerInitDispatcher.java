/*
 * Forwards a Youku player's init callback to one of four static interceptors. Each constructor
 * fixes the target type together with an id from 0 to 3. onYoukuPlayerInit switches on the id and
 * casts the target back to the matching type, so the id and the target agree as long as only these
 * constructors set them.
 */
package unnamed;

import com.taobao.movie.android.app.home.activity.IntroduceActivity;
import com.taobao.movie.android.app.home.activity.splash.SplashFragment;
import com.taobao.movie.android.app.home.activity.splash.SplashInteractiveAdRender;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.scroll.HomeBannerAdapter;
import com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer.INewYoukuPlayer;

public final class YoukuPlayerInitDispatcher
        implements INewYoukuPlayer.OnYoukuPlayerInitListener {
    public final int id;
    public final Object target;

    public YoukuPlayerInitDispatcher(IntroduceActivity introduceActivity) {
        this.id = 0;
        this.target = introduceActivity;
    }

    public YoukuPlayerInitDispatcher(SplashFragment splashFragment) {
        this.id = 1;
        this.target = splashFragment;
    }

    public YoukuPlayerInitDispatcher(SplashInteractiveAdRender splashInteractiveAdRender) {
        this.id = 2;
        this.target = splashInteractiveAdRender;
    }

    public YoukuPlayerInitDispatcher(HomeBannerAdapter homeBannerAdapter) {
        this.id = 3;
        this.target = homeBannerAdapter;
    }

    @Override
    public final void onYoukuPlayerInit() {
        // Ids 0 to 2 each have their own case. Id 3 falls to the default branch, so the banner
        // adapter handler runs for any id other than 0, 1 or 2.
        switch (this.id) {
            case 0:
                IntroduceActivity.interceptVideo((IntroduceActivity) this.target);
                return;
            case 1:
                SplashFragment.interceptVideo((SplashFragment) this.target);
                return;
            case 2:
                SplashInteractiveAdRender.onVideoIntercept((SplashInteractiveAdRender) this.target);
                return;
            default:
                HomeBannerAdapter.interceptVideo((HomeBannerAdapter) this.target);
                return;
        }
    }
}
