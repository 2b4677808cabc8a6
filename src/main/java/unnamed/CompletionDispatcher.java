/*
 * Routes a media player's completion event to a static onVideoCompletion method on one of four
 * owner classes, so a single listener class can serve all of them. Each constructor stores its
 * owner in target and a fixed tag in type. onCompletion switches on type, casts target back to
 * that owner's class and forwards the player.
 */
package unnamed;

import com.taobao.movie.android.video.player.base.INewMVMediaPlayer;

public final class CompletionDispatcher implements INewMVMediaPlayer.OnCompletionListener {
  public final Object target;
  /**
   * Set to 0, 1, 2 or 3 by the chosen constructor; it decides which cast in onCompletion matches
   * target.
   */
  public final int type;

  public CompletionDispatcher(com.taobao.movie.android.app.home.activity.IntroduceActivity target) {
    this.type = 0;
    this.target = target;
  }

  public CompletionDispatcher(com.taobao.movie.android.app.home.activity.splash.SplashFragment target) {
    this.type = 1;
    this.target = target;
  }

  public CompletionDispatcher(com.taobao.movie.android.app.home.activity.splash.SplashInteractiveAdRender target) {
    this.type = 2;
    this.target = target;
  }

  public CompletionDispatcher(com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.scroll.HomeBannerAdapter target) {
    this.type = 3;
    this.target = target;
  }

  @Override
  public final void onCompletion(INewMVMediaPlayer player) {
    switch(this.type) {
      case 0:
        com.taobao.movie.android.app.home.activity.IntroduceActivity.onVideoCompletion((com.taobao.movie.android.app.home.activity.IntroduceActivity) target, player);
        return;
      case 1:
        com.taobao.movie.android.app.home.activity.splash.SplashFragment.onVideoCompletion((com.taobao.movie.android.app.home.activity.splash.SplashFragment) target, player);
        return;
      case 2:
        com.taobao.movie.android.app.home.activity.splash.SplashInteractiveAdRender.onVideoCompletion((com.taobao.movie.android.app.home.activity.splash.SplashInteractiveAdRender) target, player);
        return;
      // Type 3 lands here. Any other value would land here too, but the constructors only set 0 to
      // 3.
      default:
        com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.scroll.HomeBannerAdapter.onVideoCompletion((com.taobao.movie.android.app.oscar.ui.homepage.v2.component.banner.scroll.HomeBannerAdapter) target, player);
        return;
    }
  }
}
