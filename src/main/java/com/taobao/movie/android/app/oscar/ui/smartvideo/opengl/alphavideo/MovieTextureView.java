/*
 * A GLTextureView whose measured size comes from MeasureHelper rather than the parent's specs
 * alone. The video size, sample aspect ratio, rotation and aspect mode are stored in the helper.
 * Every setter except setVideoRotation then calls requestLayout, and onMeasure applies the
 * helper's computed width and height.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.opengl.alphavideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.movie.android.video.opengl.base.GLTextureView;

import unnamed.MeasureHelper;

public class MovieTextureView extends GLTextureView {
    private MeasureHelper layoutHelper;

    public MovieTextureView(Context context) {
        super(context);
        initLayoutHelper();
    }

    public MovieTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayoutHelper();
    }

    private void initLayoutHelper() {
        layoutHelper = new MeasureHelper();
    }

    public void setVideoSize(int width, int height) {
        // Non-positive sizes are ignored, so the helper keeps the last valid size and no layout is
        // requested.
        if (width > 0 && height > 0) {
            layoutHelper.setVideoSize(width, height);
            requestLayout();
        }
    }

    public void setVideoSampleAspectRatio(int num, int den) {
        if (num > 0 && den > 0) {
            layoutHelper.setVideoSampleAspectRatio(num, den);
            requestLayout();
        }
    }

    /**
     * No layout pass is requested here; the view itself is rotated by the same number of degrees.
     */
    public void setVideoRotation(int degree) {
        layoutHelper.setVideoRotation(degree);
        setRotation(degree);
    }

    public void setAspectRatio(int aspectRatio) {
        layoutHelper.setAspectRatio(aspectRatio);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure is not called; setMeasuredDimension with the helper's result satisfies
        // the measure contract on its own.
        layoutHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(layoutHelper.getMeasuredWidth(), layoutHelper.getMeasuredHeight());
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        super.setOnTouchListener(l);
    }
}
