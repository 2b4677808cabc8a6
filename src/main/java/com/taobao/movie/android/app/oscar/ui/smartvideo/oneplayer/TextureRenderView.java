/*
 * A TextureView whose measured size comes from a MeasureHelper that holds the video size, sample
 * aspect ratio, rotation and aspect-ratio setting. Each setter passes its value to the helper and,
 * except for rotation, requests a layout so onMeasure asks the helper again. Every constructor
 * calls initView to create the helper that the other methods use. Each method first checks the
 * static ISurgeon hook and, if the hook supports that method's key, forwards the call and skips
 * its own body.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.MeasureHelper;

@Deprecated
public class TextureRenderView extends TextureView {
    /**
     * Checked at the top of each method. When InstrumentAPI.support accepts the method's string
     * key, the call goes to surgeon$dispatch with this and the arguments instead.
     */
    private static transient ISurgeon $surgeonFlag;

    private static String TAG = "TextureRenderView";

    /**
     * Created in initView and read by onMeasure and the setters. It stays null if initView is
     * handed to the hook.
     */
    private MeasureHelper mMeasureHelper;

    private int mWidth;
    private int mHeight;
    private SurfaceTexture mSurfaceTexture;
    private boolean mIsFormatChanged;
    private SurfaceTextureListener mSurfaceTextureListener;

    public TextureRenderView(Context context) {
        super(context);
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
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, widthMeasureSpec, heightMeasureSpec});
            return;
        }
        mMeasureHelper.measure(widthMeasureSpec, heightMeasureSpec);
        // onMeasure must call setMeasuredDimension or the framework throws. The size used here is
        // whatever the helper computed from the parent's specs and the stored video values.
        setMeasuredDimension(mMeasureHelper.getMeasuredWidth(), mMeasureHelper.getMeasuredHeight());
    }

    public void setAspectRatio(int aspectRatio) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, aspectRatio});
            return;
        }
        mMeasureHelper.setAspectRatio(aspectRatio);
        // Without a new layout pass the view keeps its old size until something else triggers
        // measurement.
        requestLayout();
    }


    @Override
    public void setSurfaceTextureListener(SurfaceTextureListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, listener});
            return;
        }
        // The listener still goes to TextureView so surface callbacks fire, and a reference is
        // also kept in mSurfaceTextureListener.
        super.setSurfaceTextureListener(listener);
        mSurfaceTextureListener = listener;
    }

    public void setVideoRotation(int degree) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, degree});
            return;
        }
        mMeasureHelper.setVideoRotation(degree);
        // The helper gets the degree for measuring, while setRotation turns the view itself around
        // its pivot. No layout is requested here.
        setRotation(degree);
    }

    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, videoSarNum, videoSarDen});
            return;
        }
        // Zero or negative parts are ignored and the earlier ratio stays. For example, 0/1 changes
        // nothing, while 4/3 is stored and triggers a layout.
        if (videoSarNum > 0 && videoSarDen > 0) {
            mMeasureHelper.setVideoSampleAspectRatio(videoSarNum, videoSarDen);
            requestLayout();
        }
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, videoWidth, videoHeight});
            return;
        }
        // Same guard as the sample ratio: a 0x720 size is dropped, while 1280x720 is stored and a
        // layout is requested.
        if (videoWidth > 0 && videoHeight > 0) {
            mMeasureHelper.setVideoSize(videoWidth, videoHeight);
            requestLayout();
        }
    }


    public TextureRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TextureRenderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public View getView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (View) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        return this;
    }
}
