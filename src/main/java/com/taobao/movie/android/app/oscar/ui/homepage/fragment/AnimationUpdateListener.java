/*
 * Spring update listener that sets the home fragment's indent flag to true on each animation
 * frame. It reaches the fragment through the DownloadCallback it was built with.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import androidx.dynamicanimation.animation.DynamicAnimation;

public final class AnimationUpdateListener implements DynamicAnimation.OnAnimationUpdateListener {
    public final DownloadCallback downloadListener;

    @Override
    public final void onAnimationUpdate(DynamicAnimation dynamicAnimation, float f2, float f3) {
        // This runs on every frame while the spring moves, so the flag stays true for the whole
        // motion. DownloadCallback.onSpringEnd is the code that sets it back to false.
        HomePageListFragment.setHasIndent(this.downloadListener.homeFragment, true);
    }

    public AnimationUpdateListener(DownloadCallback downloadCallback) {
        this.downloadListener = downloadCallback;
    }
}
