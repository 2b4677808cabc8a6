/*
 * Loading state for the vertical video screen that spins loading_image. onViewCreated builds an
 * endlessly repeating rotation animator. onStateResume shows the image and starts the animator,
 * and onStatePause ends it and hides the image. Each override may go to $surgeonFlag's dispatch
 * instead.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.state;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.statemanager.state.BaseState;
import com.taobao.movie.statemanager.state.SimpleProperty;

public class VerticalLoadingState extends BaseState<SimpleProperty> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Both are created in onViewCreated; the resume and pause methods use them without null
     * checks, so the view must be created first.
     */
    private ImageView loadingImage;
    private ObjectAnimator rotationAnimator;

    @Override
    protected int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return R.layout.statemanager_vertical_loading_layout;
    }

    @Override
    public void onStatePause() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // end() stops the endless repeat and leaves the image at 360 degrees, which looks the same
        // as 0, before hiding it.
        this.rotationAnimator.end();
        this.loadingImage.setVisibility(View.GONE);
    }

    @Override
    public void onStateResume() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        this.loadingImage.setVisibility(View.VISIBLE);
        this.rotationAnimator.start();
    }

    @Override
    protected void onViewCreated(View view) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        this.loadingImage = view.findViewById(R.id.loading_image);
        // ObjectAnimator resolves "Rotation" to setRotation on the ImageView.
        this.rotationAnimator = ObjectAnimator.ofFloat(this.loadingImage, "Rotation", new float[]{0.0f, 360.0f});
        // At 800 ms per full turn, the linear interpolator gives a steady 450 degrees per second,
        // repeated until ended.
        this.rotationAnimator.setDuration(800);
        this.rotationAnimator.setInterpolator(new LinearInterpolator());
        this.rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    public void release() {
        // release has no local body and acts only when id "6" is supported.
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
        }
    }

    @Override
    public String getState() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (String) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        return "VerticalLoadingState";
    }
}
