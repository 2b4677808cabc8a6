/*
 * A SurfaceView that serves as a video render target. It passes video size, sample aspect ratio,
 * rotation and layout mode to a VideoMeasurer and takes its own measured size from it. The setters
 * store values in the measurer and request a layout, so the next onMeasure uses them.
 */
package com.taobao.taobaoavsdk.widget.media;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.SurfaceView;
import android.view.View;

import com.pnf.dex2jar;

import unnamed.RenderSurfaceHost;
import unnamed.VideoMeasurer;

public class SurfaceRenderView extends SurfaceView implements RenderSurfaceHost
{
    private static final String TAG = SurfaceRenderView.class.getSimpleName();
    /**
     * Created in initView, which the constructor calls, so it is non-null before any setter or
     * onMeasure runs.
     */
    private VideoMeasurer measureHelper;

    public SurfaceRenderView(Context context)
    {
        super(context);
        initView(context);
    }

    private void initView(Context context)
    {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        String logInfo = "initView--------this = " + this;
        measureHelper = new VideoMeasurer(this);
    }

    @Override
    public View getView()
    {
        return this;
    }

    @Override
    public boolean shouldWaitForResize()
    {
        return false;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight)
    {
        // A zero or negative dimension is ignored, so the earlier size stays and no relayout
        // happens.
        if (videoWidth > 0 && videoHeight > 0)
        {
            measureHelper.setVideoSize(videoWidth, videoHeight);
            requestLayout();
        }
    }

    @Override
    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen)
    {
        // Same guard as setVideoSize: a zero numerator or denominator leaves the previous ratio in
        // place.
        if (videoSarNum > 0 && videoSarDen > 0)
        {
            measureHelper.setSampleAspectRatio(videoSarNum, videoSarDen);
            requestLayout();
        }
    }

    @Override
    public void setVideoRotation(int degree)
    {
        // The rotation goes both to the measurer, for sizing, and to the view itself; no layout is
        // requested here.
        measureHelper.setRotation(degree);
        setRotation(degree);
    }

    @Override
    public void setAspectRatio(int aspectRatio)
    {
        measureHelper.setLayoutMode(aspectRatio);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        measureHelper.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size comes entirely from the measurer, and super.onMeasure is not called.
        setMeasuredDimension(measureHelper.getMeasuredWidth(), measureHelper.getMeasuredHeight());
    }

    @Override
    public void addRenderCallback(@NonNull RenderCallback callback)
    {
    }

    @Override
    public void removeRenderCallback(@NonNull RenderCallback callback)
    {
    }
}
