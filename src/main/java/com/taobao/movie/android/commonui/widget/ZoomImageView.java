/*
 * Shows a remote image that the user can pinch to zoom and, once enlarged, drag within its edges.
 * setImageUrl fetches a decoded bitmap through the image pipeline, shows it only if no newer
 * request has started, and then notifies the load listener. onTouchEvent captures the fit-center
 * matrix as the baseline on the first touch, then switches to the MATRIX scale type and rebuilds
 * imageMatrix from savedMatrix plus the current finger offsets. When a pinch ends below the
 * baseline scale or beyond five times it, animateMatrix passes start and end values to the inner
 * scroller, which computeScroll steps on each frame until it finishes.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.graphics.Bitmap;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import unnamed.BaseDataSubscriber;
import unnamed.DataSourceError;
import unnamed.ImageExecutors;
import unnamed.ImageFetcher;
import unnamed.ImagePipelines;
import unnamed.ImageUrlBuilder;

public class ZoomImageView extends ImageView {
    // 0: idle, 1: drag, 2: pinch zoom
    private int touchMode = 0;

    /**
     * Where the current gesture started; drag offsets are always measured from here, not from the
     * previous move event.
     */
    private PointF startPoint = new PointF();
    /**
     * Pivot for pinch scaling, the midpoint of the first two pointers when the pinch began.
     */
    private PointF midPoint = new PointF();

    /**
     * The fit-center matrix captured on the first touch; scale limits are ratios against its
     * values, and an under-zoomed image animates back to it.
     */
    private Matrix initialMatrix = new Matrix();
    private Matrix imageMatrix = new Matrix();

    /**
     * Snapshot of imageMatrix when a gesture starts, so each move recomputes from a fixed base
     * instead of piling up per-event changes.
     */
    private Matrix savedMatrix = new Matrix();

    /**
     * Target for the zoom-out animation, holding the matrix from the start of a pinch that went
     * past the maximum.
     */
    private Matrix maxZoomMatrix = new Matrix();

    private float pinchStartDistance;

    /**
     * True until a touch captures the baseline matrix, and set again by reset so the next touch
     * recaptures it.
     */
    private boolean needsInitialMatrix = true;

    private boolean belowMinScale = false;
    /**
     * Becomes true only when a pinch leaves the image at or above its baseline scale; the whole
     * drag branch does nothing while it is false.
     */
    private boolean canDragHorizontal = false;

    private int viewWidth;
    private int viewHeight;

    private float[] initialValues = new float[9];

    private boolean aboveMaxScale = false;

    /**
     * Set when a pinch ends so the final ACTION_UP of that gesture does not run the end-of-gesture
     * logic a second time.
     */
    private boolean skipNextUp = false;

    private TZoomScroller scroller;
    private String imageUrl;

    /**
     * Translation and far edges of the image at the start of the current drag, in view pixels,
     * used to clamp drag offsets.
     */
    private float translateX;
    private float translateY;
    private float rightEdge;
    private float bottomEdge;

    private Rect imageBounds;

    /**
     * Incremented for each request so that a bitmap arriving after a newer request has started is
     * ignored.
     */
    private int fetchGeneration;


    public ZoomImageView(Context context) {
        super(context);
        init();
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        scroller = new TZoomScroller(new AccelerateDecelerateInterpolator());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = right - left;
        viewHeight = bottom - top;
    }

    public void setImageUrl(String url) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        imageUrl = url;
        // Each callback captures its own generation; if requests A then B are made and A finishes
        // last, A sees 1 != 2 and is dropped.
        final int generation = ++fetchGeneration;
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageFetcher imager = ImagePipelines.getImageFetcher();
            String imageSmalType = imageUrl;
            // The URL is rebuilt for this view, and the view itself is passed in; an empty result
            // skips the fetch while still leaving the generation bumped.
            imageSmalType = ImageUrlBuilder.getImageUrlForView(this, imageSmalType);
            if (!TextUtils.isEmpty(imageSmalType)) {
                imager.fetchDecodedImage(ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageSmalType)).build(), getContext()).subscribe(new BaseDataSubscriber() {
                    @Override
                    public void onNewResultImpl(@Nullable Bitmap bitmap) {
                        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                        if (bitmap != null && generation == fetchGeneration) {
                            setImageBitmap(bitmap);
                            if (loadSuccessListener != null) {
                                loadSuccessListener.onLoadSuccess();
                            }
                        }
                    }

                    @Override
                    public void onFailureImpl(DataSourceError dataSourceError) {
                        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                    }
                }, ImageExecutors.getExecutor());
            }
        }
    }

    /**
     * Does nothing until a touch has captured the baseline; otherwise it replaces the working
     * matrices with new identity matrices and returns to fit-center display, so the next
     * ACTION_DOWN captures the baseline again.
     */
    public void reset() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (!needsInitialMatrix) {
            needsInitialMatrix = true;
            imageMatrix = new Matrix();
            maxZoomMatrix = new Matrix();
            savedMatrix = new Matrix();
            setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.onSizeChanged(w, h, oldw, oldh);
        // The URL is rebuilt with the view passed in, so a real size change fetches again; the
        // generation check then drops any result still in flight.
        if (w != oldw || h != oldh) {
            this.setImageUrl(this.imageUrl);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        boolean response = true;

        // With no image to zoom, events go to the default ImageView handling; once a drawable
        // exists, every event is consumed.
        if (getDrawable() == null) {
            response = super.onTouchEvent(event);
            return response;
        }
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                startPoint.set(event.getX(), event.getY());
                // imageMatrix is still an identity matrix at this point, so preConcat leaves it
                // equal to the fit-center matrix that ImageView computed.
                if (needsInitialMatrix) {
                    initialMatrix.set(getImageMatrix());
                    imageMatrix.preConcat(getImageMatrix());
                    needsInitialMatrix = false;
                    initialMatrix.getValues(initialValues);
                }
                savedMatrix.set(imageMatrix);
                touchMode = 0;
                // The edges are taken from savedMatrix here and when a pinch ends, because drag
                // deltas are measured from startPoint. For example, with translateX -200, scale 2 and width
                // 400, rightEdge is 600.
                imageBounds = getDrawable().getBounds();
                float[] mTemp = new float[9];
                savedMatrix.getValues(mTemp);
                translateX = mTemp[Matrix.MTRANS_X];
                translateY = mTemp[Matrix.MTRANS_Y];
                //获取图片的右下角边界X、Y
                rightEdge = translateX + mTemp[Matrix.MSCALE_X] * imageBounds.width();
                bottomEdge = translateY + mTemp[Matrix.MSCALE_Y] * imageBounds.height();
                // While zoomed in, stop a scrolling parent from taking the gesture before the drag
                // clamps below decide whether it should.
                if (canDragHorizontal) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts a pinch only if the two are more than 10 pixels apart,
                // which also keeps the scale ratio's divisor away from zero.
                pinchStartDistance = spacing(event);
                if (pinchStartDistance > 10) {
                    savedMatrix.set(imageMatrix);
                    touchMode = 2;
                    midPoint = midPoint(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                // the last finger up after a pinch was already handled by ACTION_POINTER_UP
                if (skipNextUp) {
                    skipNextUp = false;
                    break;
                }
            // ACTION_UP falls through to here; a drag just returns to idle, while a pinch returns
            // control to the parent and snaps back any out-of-range zoom.
            case MotionEvent.ACTION_POINTER_UP:
                if (touchMode == 1) {
                    touchMode = 0;
                } else if (touchMode == 2) {
                    touchMode = 0;
                    skipNextUp = true;
                    boolean animated = false;

                    getParent().requestDisallowInterceptTouchEvent(false);

                    if (belowMinScale) {
                        belowMinScale = false;
                        canDragHorizontal = false;
                        // Zoomed out past the baseline: animate back to the fit-center matrix and
                        // turn dragging off.
                        animateMatrix(imageMatrix, initialMatrix);
                        animated = true;
                    }
                    if (aboveMaxScale) {
                        aboveMaxScale = false;
                        // Zoomed past five times the baseline: animate back to the matrix from the
                        // start of this pinch.
                        animateMatrix(this.imageMatrix, maxZoomMatrix);
                        animated = true;
                    }

                    if (!animated) {
                        savedMatrix.set(imageMatrix);
                    }
                    // If a finger is still down after the pinch, the drag base moves to that
                    // finger and to the current image edges, so the next move does not jump.
                    if (event.getPointerCount() > 1) {
                        // getActionIndex is the finger being lifted, so the other of the first two
                        // indexes is one that remains.
                        int remaining = event.getActionIndex() == 0 ? 1 : 0;
                        startPoint.set(event.getX(remaining), event.getY(remaining));
                        float[] values = new float[9];
                        savedMatrix.getValues(values);
                        translateX = values[Matrix.MTRANS_X];
                        translateY = values[Matrix.MTRANS_Y];
                        rightEdge = translateX + values[Matrix.MSCALE_X] * imageBounds.width();
                        bottomEdge = translateY + values[Matrix.MSCALE_Y] * imageBounds.height();
                    }

                }

                break;
            case MotionEvent.ACTION_MOVE:
                // A press becomes a drag only after moving more than 10 pixels on either axis.
                if (touchMode == 0) {
                    float dx = event.getX() - startPoint.x;
                    float dy = event.getY() - startPoint.y;
                    if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                        touchMode = 1;
                    }
                } else if (touchMode == 1) {
                    if (canDragHorizontal) {
                        float dx = event.getX() - startPoint.x;
                        float dy = event.getY() - startPoint.y;

                        // Moving right is clamped so the left edge stops at the view's left side.
                        // For example, translateX -200 and dx 300 would put it at 100, so dx
                        // becomes 200; if the left edge is already at or past 0, the parent may
                        // take the gesture.
                        if (dx > 0f) {
                            if (translateX >= 0f) {
                                dx = 0f;
                                getParent().requestDisallowInterceptTouchEvent(false);
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(true);
                                if (translateX + dx > 0f) {
                                    dx = -translateX;
                                }
                            }
                        } else {
                            // Moving left is clamped so the right edge stops at the view's right
                            // side. With rightEdge 600, viewWidth 400 and dx -300, 300 is below
                            // 400, so dx becomes -200.
                            if (rightEdge <= viewWidth) {
                                dx = 0f;
                                getParent().requestDisallowInterceptTouchEvent(false);
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(true);
                                if (rightEdge + dx < viewWidth) {
                                    dx = viewWidth - rightEdge;
                                }
                            }
                        }

                        // Vertical movement is clamped the same way, but without returning the
                        // gesture to the parent.
                        if (dy > 0f) {
                            if (translateY > 0) {
                                dy = 0f;
                            } else if (translateY + dy > 0) { //限制移动后至上方坐标
                                dy = -translateY;
                            }

                        } else {
                            if (bottomEdge < viewHeight) {
                                dy = 0f;
                            } else if (bottomEdge + dy < viewHeight) { //限制移动后至底部坐标
                                dy = viewHeight - bottomEdge;
                            }

                        }
                        // Starting again from savedMatrix makes dx and dy total offsets from
                        // startPoint rather than increments.
                        imageMatrix.set(savedMatrix);

                        imageMatrix.postTranslate(dx, dy);
                        setScaleType(ImageView.ScaleType.MATRIX);
                        setImageMatrix(imageMatrix);

                    }
                } else if (touchMode == 2) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    float distance = spacing(event);
                    if (distance > 10f) {
                        imageMatrix.set(savedMatrix);
                        // The scale is the current finger spacing over the spacing at pinch start,
                        // applied around the pinch midpoint. For example, 100 then 250 pixels
                        // gives 2.5.
                        float scale = distance / pinchStartDistance;
                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);

                        float[] mValues = new float[9];
                        imageMatrix.getValues(mValues);

                        // currentScale is relative to the fit-center baseline: with a baseline
                        // scale of 0.5 and a matrix scale of 1.25, it is 2.5. Below 1 on either
                        // axis the image cannot be dragged and will snap back.
                        float currentScale = mValues[Matrix.MSCALE_X] / initialValues[Matrix.MSCALE_X];
                        if (currentScale < 1.0 || mValues[Matrix.MSCALE_Y] / initialValues[Matrix.MSCALE_Y] < 1.0) {
                            belowMinScale = true;
                            canDragHorizontal = false;
                        } else {
                            belowMinScale = false;
                            canDragHorizontal = true;
                        }

                        currentScale = mValues[Matrix.MSCALE_X] / initialValues[Matrix.MSCALE_X];
                        // Past five times the baseline on either axis, the matrix from the start
                        // of this pinch is kept as the animation target; the oversized scale still
                        // shows until the fingers lift.
                        if (currentScale > 5f || mValues[Matrix.MSCALE_Y] / initialValues[Matrix.MSCALE_Y] > 5.0f) {
                            aboveMaxScale = true;
                            maxZoomMatrix.set(savedMatrix);
                        } else {
                            aboveMaxScale = false;
                        }
                    }
                    setScaleType(ImageView.ScaleType.MATRIX);
                    setImageMatrix(imageMatrix);


                }
                break;
        }
        return response;
    }

    /**
     * Distance between pointers 0 and 1; callers reach it only after a second pointer is down or
     * while in pinch mode.
     */
    private float spacing(MotionEvent event) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Returns null with fewer than two pointers; the only caller runs on ACTION_POINTER_DOWN, when
     * at least two are present.
     */
    private PointF midPoint(MotionEvent event) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (event.getPointerCount() < 2) {
            return null;
        }

        float midX = (event.getX(1) + event.getX(0)) / 2;
        float midY = (event.getY(1) + event.getY(0)) / 2;
        return new PointF(midX, midY);
    }


    /**
     * Animates three values, x and y translation and a scale kept in z, from a start value to
     * start plus delta over a fixed time. computeScroll polls it on each frame.
     */
    public class TZoomScroller {
        private boolean finished;
        private Interpolator interpolator;
        private long startTime;
        private int duration;
        private float inverseDuration;

        private float startX, startY, startZ;
        private float endX, endY, endZ;
        private float deltaX, deltaY, deltaZ;

        private float currX, currY, currZ;

        public TZoomScroller(Interpolator interpolator) {
            finished = true;
            this.interpolator = interpolator;
            if (this.interpolator == null) {
                this.interpolator = new AccelerateDecelerateInterpolator();
            }
        }

        /**
         * Records the start time and end values; a zero duration makes inverseDuration infinite,
         * but computeScrollOffset then always takes the finishing branch.
         */
        public void startScroll(float sX, float sY, float sZ, float dX, float dY, float dZ, int duration) {
            H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            this.startTime = AnimationUtils.currentAnimationTimeMillis();
            this.duration = duration;
            this.inverseDuration = 1.0f / this.duration;
            this.finished = false;
            this.startX = sX;
            this.startY = sY;
            this.startZ = sZ;
            this.endX = this.startX + dX;
            this.endY = this.startY + dY;
            this.endZ = this.startZ + dZ;
            this.deltaX = dX;
            this.deltaY = dY;
            this.deltaZ = dZ;
        }

        public boolean computeScrollOffset() {
            H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            if (this.finished) {
                return false;
            }

            // Progress is elapsed time times 1/duration. For example, 150 ms of 300 gives 0.5, and
            // the accelerate-decelerate curve maps 0.5 to 0.5, so each value is halfway.
            int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime);

            if (timePassed < this.duration) {
                float sc = timePassed * this.inverseDuration;
                float ic = this.interpolator.getInterpolation(sc);
                this.currX = this.startX + (deltaX * ic);
                this.currY = this.startY + (deltaY * ic);
                this.currZ = this.startZ + (deltaZ * ic);
                return true;
            } else {
                // the final step still reports true so the end values get applied
                this.currX = endX;
                this.currY = endY;
                this.currZ = endZ;
                this.finished = true;
                return true;
            }


        }

        public float getCurrX() {
            H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            return this.currX;
        }

        public float getCurrY() {
            H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            return this.currY;
        }

        public float getCurrZ() {
            H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
            return this.currZ;
        }
    }

    /**
     * Called while drawing; each active step writes the scroller's translation and one scale into
     * both scale slots of imageMatrix and invalidates, which schedules the next step until the
     * scroller reports false.
     */
    @Override
    public void computeScroll() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            float[] mTempValues = new float[9];
            imageMatrix.getValues(mTempValues);
            mTempValues[Matrix.MTRANS_X] = scroller.getCurrX();
            mTempValues[Matrix.MTRANS_Y] = scroller.getCurrY();
            mTempValues[Matrix.MSCALE_X] = scroller.getCurrZ();
            mTempValues[Matrix.MSCALE_Y] = scroller.getCurrZ();

            imageMatrix.setValues(mTempValues);
            setImageMatrix(imageMatrix);
            invalidate();
        }
    }

    /**
     * Only the x and y translation and the x scale are animated; the end scale is applied to both
     * axes, and the other matrix entries keep the values imageMatrix has at each step.
     */
    private void animateMatrix(Matrix first, Matrix last) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        if (first == null || last == null) {
            return;
        }

        float[] mFirstValues = new float[9];
        float[] mLastValues = new float[9];

        first.getValues(mFirstValues);
        last.getValues(mLastValues);

        float firstX = mFirstValues[Matrix.MTRANS_X];
        float lastX = mLastValues[Matrix.MTRANS_X];

        float firstY = mFirstValues[Matrix.MTRANS_Y];
        float lastY = mLastValues[Matrix.MTRANS_Y];

        float firstZ = mFirstValues[Matrix.MSCALE_X];
        float lastZ = mLastValues[Matrix.MSCALE_X];

        // The animation lasts 300 ms; invalidate starts the drawing passes that drive
        // computeScroll.
        scroller.startScroll(firstX, firstY, firstZ, lastX - firstX, lastY - firstY, lastZ - firstZ, 300);
        invalidate();
    }

    /**
     * Called on the main thread after a new bitmap is set, and only for the newest request.
     */
    LoadSuccessListener loadSuccessListener;

    public void setOnLoadSuccessLister(LoadSuccessListener l) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        loadSuccessListener = l;
    }

    public interface LoadSuccessListener {
        void onLoadSuccess();
    }
}
