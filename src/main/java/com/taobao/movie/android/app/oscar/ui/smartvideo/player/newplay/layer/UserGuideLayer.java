/*
 * Shows a looping Lottie guide animation when the player enters full screen and the cached seen
 * flag is still false. onShow stores the flag as true, so later full-screen entries skip the
 * guide. getCurrentView returns a ViewStub, which is inflated only on the first onShow; after that
 * mCurrentView points to the animation view found in the parent. Touching the animation or leaving
 * full screen hides it and cancels the animation. bindData and onUIStateChange do nothing unless
 * an installed ISurgeon takes the call.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.BaseYoukuViewController;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.NewUIState;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.MovieCacheSet;

public class UserGuideLayer extends BaseLayer implements View.OnTouchListener {

    private static transient ISurgeon $surgeonFlag;

    private ViewStub guideStub;
    private LottieAnimationView guideView;
    /**
     * Set once the stub has been inflated; onHide returns early before that, and onShow inflates
     * only on its first call.
     */
    private boolean guideInflated = false;

    public UserGuideLayer(Context context, BaseYoukuViewController videoController) {
        super(context, videoController);
    }

    @Override
    public View getCurrentView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this});
        }

        if (mCurrentView != null) {
            return mCurrentView;
        }
        // The stub is cached as mCurrentView so the host attaches it. It must have a parent by the
        // time onShow inflates it, because ViewStub.inflate requires one.
        guideStub = (ViewStub) LayoutInflater.from(mContext).inflate(R.layout.video_play_use_guide_layout_view_stub, null);
        mCurrentView = guideStub;
        return guideStub;
    }

    @Override
    public void onFullScreen(boolean fullScreen) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, fullScreen});
        } else {
            super.onFullScreen(fullScreen);
            if (fullScreen) {
                // The guide shows only while the stored flag is false. onShow sets it to true, so
                // after one display the guide stays hidden for as long as that cached value is
                // kept.
                if (!MovieCacheSet.getInstance(mContext).getBoolean("LONG_VIDEO_NEW_GUIDE", false)) {
                    onShow();
                }
            } else {
                onHide();
            }
        }
    }

    @Override
    public void onHide() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        } else {
            if (!guideInflated) {
                return;
            }
            setViewVisibilityWithTag(mCurrentView, View.GONE);
            if (guideView != null) {
                guideView.cancelAnimation();
            }
        }
    }

    @Override
    public void onShow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        } else {
            if (!guideInflated) {
                guideStub.inflate();
                guideInflated = true;
                // Without a parent view the animation is never looked up or started, and
                // mCurrentView stays the stub.
                if (null != mParentView) {
                    guideView = mParentView.findViewById(R.id.video_play_guide_lottie_view);
                    mCurrentView = guideView;
                    guideView.setAnimationFromUrl("https://assets.example/video/guide_animation.json");
                    guideView.loop(true);
                    guideView.playAnimation();
                    guideView.setOnTouchListener(this);
                }
            }
            setViewVisibilityWithTag(mCurrentView, View.VISIBLE);
            // The seen flag is written on every show, not only the first.
            MovieCacheSet.getInstance(mContext).putBoolean("LONG_VIDEO_NEW_GUIDE", true);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this, v, event});
        }

        // Any touch hides the guide; returning false means this listener does not consume the
        // event.
        onHide();
        return false;
    }

    @Override
    public void bindData(SmartVideoMo videoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, videoMo});
        }
    }

    @Override
    public void onUIStateChange(NewUIState currentState, NewUIState previousState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, currentState, previousState});
        }
    }
}
