/*
 * Wraps an image view so that load results reach optional fail and success listeners. The
 * anonymous request listener installed by init sends failures to onLoadFail, which logs a tracking
 * event with the original url and sets mFullUrlFail. It sends Bitmap results to onLoadSuccess with
 * getUrl(). Calling setLoadSuccessListener swaps that listener for this view itself, and
 * onLoadFailed and onResourceReady then handle results instead. On that route failures only notify
 * loadFailListener, with no tracking and no flag change, and successes report getTargeturl().
 * Results that are not a Bitmap reach no success listener on either route.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.taobao.movie.android.commonui.moimage.MoImageView;
import com.taobao.movie.android.bricks.R;

import unnamed.UtTracker2;

public class SimpleDraweeView extends MoImageView implements MoImageView.SimpleRequestListener, MovieUrlImageViewFuture {
    public interface LoadFailListener {
        void onLoadFail();
    }

    public SimpleDraweeView(Context context) {
        this(context, null);
    }

    /**
     * Both listeners are optional; every callback checks for null before notifying.
     */
    protected LoadFailListener loadFailListener;
    protected MovieUrlImageViewFuture.LoadSuccessListener loadSuccessListener;

    public SimpleDraweeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleDraweeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getUrl() {
        return super.getOriUrl();
    }

    @Override
    public void init() {
        setRequestListener(new SimpleRequestListener() {
            @Override
            public boolean onLoadFailed(Exception e, String targeturl) {
                SimpleDraweeView.this.onLoadFail();
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, String targeturl, int width, int height) {
                if (resource instanceof Bitmap) {
                    onLoadSuccess(getUrl(), (Bitmap) resource);
                }
                return false;
            }
        });
    }

    @Override
    public void onLoadFail() {
        UtTracker2.trackCustomEvent("ImageLoadFail", "Url", getOriUrl());
        // The flag stays set until a later Bitmap result passes through onLoadSuccess.
        mFullUrlFail = true;
        if (loadFailListener != null) {
            loadFailListener.onLoadFail();
        }
    }

    @Override
    public boolean onLoadFailed(Exception e, String targeturl) {
        if (loadFailListener != null) {
            loadFailListener.onLoadFail();
        }
        return false;
    }

    @Override
    public void onLoadSuccess(String url, Bitmap bitmap) {
        mFullUrlFail = false;
        if (loadSuccessListener != null) {
            loadSuccessListener.onLoadSuccess(url, bitmap);
        }
    }

    @Override
    public boolean onResourceReady(Object resource, String targeturl, int width, int height) {
        if (loadSuccessListener != null && resource instanceof Bitmap) {
            loadSuccessListener.onLoadSuccess(getTargeturl(), (Bitmap) resource);
        }

        return false;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setLoadFailListener(LoadFailListener loadFailListener) {
        this.loadFailListener = loadFailListener;
    }

    @Override
    public void setLoadImageSize(int width, int height) {
        setForcedLoadImageSize(width, height);

    }

    @Override
    public void setLoadImageSize(int layoutId) {
        // Reads width and height from a style resource through the imagesize attributes. An
        // attribute missing from the style yields 0, so a style with only imageWidth of 120px
        // forces a size of 120 by 0.
        TypedArray a = getContext().obtainStyledAttributes(layoutId,
                R.styleable.imagesize);
        int w = a.getDimensionPixelOffset(R.styleable.imagesize_imageWidth, 0);
        int h = a.getDimensionPixelOffset(R.styleable.imagesize_imageHeight, 0);
        // The TypedArray must be recycled once both values are read, and it is not touched after
        // this line.
        a.recycle();
        setForcedLoadImageSize(w, h);
    }

    @Override
    public void setLoadSuccessListener(MovieUrlImageViewFuture.LoadSuccessListener loadSuccessListener) {
        this.loadSuccessListener = loadSuccessListener;
        // Replaces whatever request listener init installed, so from here on results go through
        // this class's own onLoadFailed and onResourceReady.
        setRequestListener(this);
    }


}
