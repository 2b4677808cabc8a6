package com.taobao.movie.android.common.widget;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * What a zoomable photo view offers: its scale limits and current scale, the displayed rectangle
 * and matrix, rotation, and the tap, matrix and long-click listeners.
 */
public interface IPhotoView {

    float DEFAULT_MAX_SCALE = 3.0f;
    float DEFAULT_MID_SCALE = 1.75f;
    float DEFAULT_MIN_SCALE = 1.0f;
    int DEFAULT_ZOOM_DURATION = 200;

    boolean canZoom();

    RectF getDisplayRect();

    boolean setDisplayMatrix(Matrix finalMatrix);

    Matrix getDisplayMatrix();

    float getMinimumScale();

    /** Old names of the scale limits. */
    @Deprecated
    float getMinScale();

    @Deprecated
    float getMidScale();

    @Deprecated
    float getMaxScale();

    @Deprecated
    void setMinScale(float minScale);

    @Deprecated
    void setMidScale(float midScale);

    @Deprecated
    void setMaxScale(float maxScale);

    float getMediumScale();

    float getMaximumScale();

    float getScale();

    ImageView.ScaleType getScaleType();

    void setAllowParentInterceptOnEdge(boolean allow);

    void setMinimumScale(float minimumScale);

    void setMediumScale(float mediumScale);

    void setMaximumScale(float maximumScale);

    void setOnLongClickListener(View.OnLongClickListener listener);

    void setOnMatrixChangeListener(PhotoViewAttacher.OnMatrixChangedListener listener);

    void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener);

    PhotoViewAttacher.OnPhotoTapListener getOnPhotoTapListener();

    void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener);

    PhotoViewAttacher.OnViewTapListener getOnViewTapListener();

    void setPhotoViewRotation(float rotationDegree);

    void setRotationTo(float rotationDegree);

    void setRotationBy(float rotationDegree);

    void setScale(float scale);

    void setScale(float scale, boolean animate);

    void setScale(float scale, float focalX, float focalY, boolean animate);

    void setScaleType(ImageView.ScaleType scaleType);

    void setZoomable(boolean zoomable);

    Bitmap getVisibleRectangleBitmap();

    void setZoomTransitionDuration(int milliseconds);

    IPhotoView getIPhotoViewImplementation();

    void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener newOnDoubleTapListener);
}
