/*
 * Animation callback for the picture preview that closes the screen when an animation finishes. It
 * holds the pager fragment's adapter; when an animation ends, it checks that the adapter's
 * fragment is still attached before asking that fragment's activity to go back with a fade
 * transition. The start and repeat callbacks do nothing beyond handing off to the instrumentation
 * hook when it supports them.
 */
package com.taobao.movie.android.common.picturepreviewer;

import android.view.animation.Animation;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.Logger4;
import unnamed.UiUtils;

public class PictureAnimationListener implements Animation.AnimationListener {
    private static transient ISurgeon $surgeonFlag;
    final PreviewPagerFragment.PictureViewAdapter adapter;

    PictureAnimationListener(PreviewPagerFragment.PictureViewAdapter adapter){
        this.adapter=adapter;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, animation});
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, animation});
            return;
        }
        // A detached fragment has no activity to close, so the back step is skipped rather than
        // risk a null activity.
        if (!UiUtils.isFragmentAttached(adapter.getFragment())) {
            return;
        }
        try {
            adapter.getFragment().getActivity().onBackPressed();
            // Applied right after back so the closing screen fades in and out instead of using the
            // default transition; any exception here is only logged.
            adapter.getFragment().getActivity().overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
        } catch (Exception e) {
            Logger4.error(e);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, animation});
        }
    }


}
