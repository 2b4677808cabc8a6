/*
 * Error state for an unavailable video in the immersive view, built with a message that is shown
 * as its hint. onViewCreated fills a SimpleProperty with that message or a default text, a fixed
 * image and no button, then applies it. Every override can instead be routed to $surgeonFlag's
 * dispatch under its own id.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.state;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.statemanager.state.ErrorState;
import com.taobao.movie.statemanager.state.SimpleProperty;

public class ImmerseVideoExceptionState extends ErrorState {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Hint text from the constructor; null or empty means the default text is used.
     */
    String message;

    public ImmerseVideoExceptionState(String str) {
        this.message = str;
    }

    @Override
    protected int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return R.layout.statemanager_immerse_invaild_video_error_layout;
    }

    @Override
    protected void onViewCreated(View view) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        super.onViewCreated(view);
        // The property's name equals the "ImmerseExceptionState" returned by getState.
        SimpleProperty simpleProperty = new SimpleProperty("ImmerseExceptionState");
        simpleProperty.showButton = false;
        // For example, new ImmerseVideoExceptionState(null) or ("") shows 该视频已下架, while "abc"
        // shows abc.
        simpleProperty.hintText = TextUtils.isEmpty(this.message) ? "该视频已下架" : this.message;
        simpleProperty.imageResId = R.drawable.bg_immerse_invaild_video_error;
        simpleProperty.showImage = true;
        setViewProperty(simpleProperty);
    }

    @Override
    public String getState() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (String) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        return "ImmerseExceptionState";
    }
}
