/*
 * One adapter routes three splash callbacks to static handlers on the held SplashFragment:
 * countdown timeout, mute toggle with its new state, and display cutout position with its
 * rectangle.
 */
package unnamed;

import android.graphics.Rect;

import com.taobao.movie.android.app.home.activity.splash.SplashFragment;
import com.taobao.movie.android.common.widget.SplashCountDownTimer;
import com.taobao.movie.android.common.widget.SplashVideoMutedView;
import com.taobao.movie.android.utils.DisplayCutoutSupport;

public final class SplashListener implements SplashCountDownTimer.OnTimeoutListener, SplashVideoMutedView.OnMutedClick, DisplayCutoutSupport.getCutoutPositionLinsenter {
    public final SplashFragment fragment;

    /**
     * The int argument is ignored; only the fragment is kept.
     */
    public SplashListener(SplashFragment splashFragment, int i) {
        this.fragment = splashFragment;
    }

    @Override
    public final void onTimeout() {
        SplashFragment.onSkipTimerTimeout(this.fragment);
    }

    @Override
    public final void onClicked(boolean z) {
        SplashFragment.onMutedChanged(this.fragment, z);
    }

    @Override
    public final void getPositionOfCutout(int i, Rect rect) {
        SplashFragment.onDisplayCutoutChanged(this.fragment, i, rect);
    }
}
