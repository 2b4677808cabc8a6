/*
 * Listens to the slide-out animation of a PictureViewAdapter. Only the end callback acts: it
 * finishes the activity that holds the adapter's fragment, while start and repeat do nothing.
 */
package com.taobao.movie.android.common.picturepreviewer;

import android.app.Activity;
import android.view.animation.Animation;

/**
 * Closes the picture preview once the pager has slid out of the screen.
 */
public class SlideOutAnimationListener implements Animation.AnimationListener {

    private final PreviewPagerFragment.PictureViewAdapter adapter;

    public SlideOutAnimationListener(PreviewPagerFragment.PictureViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // If the fragment is no longer attached when the animation ends, getActivity returns null
        // and nothing is finished.
        Activity activity = adapter.getFragment().getActivity();
        if (activity != null) {
            activity.finish();
            // Passing 0, 0 drops the exit transition, so the activity closes without a second
            // animation after the slide-out.
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
