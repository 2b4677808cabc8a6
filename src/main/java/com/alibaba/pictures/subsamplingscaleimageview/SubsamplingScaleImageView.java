package com.alibaba.pictures.subsamplingscaleimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.alibaba.pictures.subsamplingscaleimageview.decoder.ImageLoadListener;

/**
 * Shows one large picture fitted into the view (the initial scale), which the user can pinch or
 * double-tap to zoom (up to twice the fitted scale, at least 2) and drag while zoomed. A single tap
 * goes to the tap listener; every touch is offered first to the listener set with setmOnTouchListener.
 */
public class SubsamplingScaleImageView extends View {

    /** Told how the picture loads. */
    public interface OnImageEventListener {
        void onReady();

        void onImageLoaded();

        void onPreviewLoadError(Exception e);

        void onImageLoadError(Exception e);

        void onTileLoadError(Exception e);

        void onPreviewReleased();
    }

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private Bitmap bitmap;
    private float scale;
    private float scaleInit;
    private float transX;
    private float transY;
    private OnImageEventListener imageEventListener;
    private ImageLoadListener loadListener;
    private OnViewTapListener viewTapListener;
    private OnTouchListener touchListener;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > scaleInit) {
                    transX -= distanceX;
                    transY -= distanceY;
                    fitTranslation();
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(scale > scaleInit ? scaleInit : maxScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(SubsamplingScaleImageView.this, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setImage(ImageSource imageSource) {
        bitmap = imageSource == null ? null : imageSource.getBitmap();
        if (bitmap == null) {
            if (imageEventListener != null) {
                imageEventListener.onImageLoadError(new IllegalArgumentException("no bitmap"));
            }
            invalidate();
            return;
        }
        resetScale();
        invalidate();
        if (imageEventListener != null) {
            imageEventListener.onReady();
            imageEventListener.onImageLoaded();
        }
        if (loadListener != null) {
            loadListener.onLoadSuccess();
        }
    }

    public void setOnImageEventListener(OnImageEventListener listener) {
        this.imageEventListener = listener;
    }

    public void setOnLoadSuccessLister(ImageLoadListener listener) {
        this.loadListener = listener;
    }

    public void setmOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    public void setmOnTouchListener(OnTouchListener listener) {
        this.touchListener = listener;
    }

    /** The scale the picture is drawn at now. */
    public float getScale() {
        return scale;
    }

    /** The scale at which the whole picture fits the view. */
    public float getScaleInit() {
        return scaleInit;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetScale();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener != null && touchListener.onTouch(this, event)) {
            return true;
        }
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scale > scaleInit || event.getPointerCount() > 1);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        canvas.save();
        canvas.translate(transX, transY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    private void resetScale() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        scaleInit = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        scale = scaleInit;
        fitTranslation();
    }

    private float maxScale() {
        return Math.max(2f, scaleInit * 2);
    }

    private void zoomTo(float newScale, float focusX, float focusY) {
        if (bitmap == null || scaleInit <= 0) {
            return;
        }
        newScale = Math.max(scaleInit, Math.min(maxScale(), newScale));
        transX = focusX - (focusX - transX) * newScale / scale;
        transY = focusY - (focusY - transY) * newScale / scale;
        scale = newScale;
        fitTranslation();
        invalidate();
    }

    /** Centres a side smaller than the view, else keeps the picture's edges outside the view. */
    private void fitTranslation() {
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        transX = w <= getWidth() ? (getWidth() - w) / 2 : Math.min(0, Math.max(getWidth() - w, transX));
        transY = h <= getHeight() ? (getHeight() - h) / 2 : Math.min(0, Math.max(getHeight() - h, transY));
    }
}
