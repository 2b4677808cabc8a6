package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import androidx.dynamicanimation.animation.DynamicAnimation;

/**
 * End listener of the spring that slides the float icon back: when it ends, the fragment is no
 * longer indented (the counterpart of AnimationUpdateListener, which sets the flag).
 */
public final class SpringEndListener implements DynamicAnimation.OnAnimationEndListener {
    public final DownloadCallback downloadListener;

    @Override
    public final void onAnimationEnd(DynamicAnimation dynamicAnimation, boolean canceled, float value, float velocity) {
        HomePageListFragment.setHasIndent(this.downloadListener.homeFragment, false);
    }

    public SpringEndListener(DownloadCallback downloadCallback) {
        this.downloadListener = downloadCallback;
    }
}
