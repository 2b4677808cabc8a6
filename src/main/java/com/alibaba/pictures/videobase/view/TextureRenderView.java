/*
 * A TextureView whose measured size comes from MeasureHelper rather than from the default
 * measuring. Callers pass the video dimensions through setVideoSize and a scale mode through
 * setAspectRatio. Each update is stored in the helper and followed by requestLayout, so the next
 * onMeasure recomputes width and height from both values.
 */
package com.alibaba.pictures.videobase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import com.alibaba.pictures.videobase.utils.MeasureHelper;

public class TextureRenderView extends TextureView {

    private static transient ISurgeon $surgeonFlag;

    /**
     * Created in initView by every constructor, so it exists before the first measure pass.
     */
    private MeasureHelper mMeasureHelper;

    public TextureRenderView(Context context) {
        super(context);
        initView(context);
    }

    public TextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TextureRenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        mMeasureHelper = new MeasureHelper();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, widthMeasureSpec, heightMeasureSpec});
            return;
        }
        // The incoming specs go to the helper and its result replaces the default size; onMeasure
        // must call setMeasuredDimension or layout throws.
        mMeasureHelper.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(mMeasureHelper.getMeasuredWidth(), mMeasureHelper.getMeasuredHeight());
    }

    /**
     * Returns this view itself unless the hook answers.
     */
    public View getView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (View) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        return this;
    }

    /**
     * The argument is handed to MeasureHelper as its scale mode, and the relayout applies it.
     */
    public void setAspectRatio(int aspectRatio) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, aspectRatio});
            return;
        }
        mMeasureHelper.setScaleMode(aspectRatio);
        requestLayout();
    }

    @Override
    public void setSurfaceTextureListener(SurfaceTextureListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, listener});
            return;
        }
        super.setSurfaceTextureListener(listener);
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, videoWidth, videoHeight});
            return;
        }
        // A size with a zero or negative side, such as 0 by 720, is ignored: the helper keeps its
        // previous size and no relayout is requested.
        if (videoWidth > 0 && videoHeight > 0) {
            mMeasureHelper.setVideoSize(videoWidth, videoHeight);
            requestLayout();
        }
    }
}
