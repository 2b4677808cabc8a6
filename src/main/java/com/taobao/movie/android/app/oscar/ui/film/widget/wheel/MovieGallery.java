/*
 * Extends Gallery to lay its children on a circular arc whose centre is radius pixels below the
 * view's centre, tilting each child by an angle proportional to its horizontal distance from the
 * centre. Above API 15, drawChild concatenates a per-child matrix from computeChildMatrix; on
 * older versions getChildStaticTransformation supplies an equivalent matrix through
 * applyTransformation. Both paths report the turn of a child near the centre to a RotateListener.
 * Touch handling forwards up/down state, taps inside or outside the ring of posters, and flings to
 * the other listeners. setArcParam must run before the geometry means anything, and onSizeChanged
 * recomputes the centre.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.os.StrictMode;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

import java.lang.reflect.Field;

import unnamed.FlingListener;
import unnamed.InsideOutsideTouchListener;
import unnamed.Logger;
import unnamed.RotateListener;

public class MovieGallery extends Gallery{
    public static final String TAG = "MovieGallery";
    public static final int ANIMATION_DURATION = 350;

    /**
     * Fling velocities are divided by this before Gallery sees them; at 1.0 they pass unchanged.
     */
    private static double flingDivisor = 1.0;

    private Context context;

    /**
     * Any of the three listeners may be null, and each use checks for that.
     */
    private RotateListener rotatable;
    private InsideOutsideTouchListener clickListener;
    private FlingListener scrollListener;

    private int centerX;
    private int centerY;
    private int radius;
    /**
     * Centre of the arc: horizontally the view's centre, vertically radius pixels below it.
     */
    private int arcCenterX;
    private int arcCenterY;
    private int imageHeightHalf;
    private int imageWidthHalf;

    /**
     * Half-angle, in radians, that half an image width takes up at the arc centre; also the unit
     * for getPosition and notifyRotate.
     */
    private double angleUnit;
    /**
     * Radians of tilt per pixel of a child's horizontal offset from centerX.
     */
    private double radianPerItem;

    private boolean arcMode = true;

    /**
     * True after an UP or CANCEL event and false after any other, so pointToPosition fires click
     * callbacks only on release.
     */
    private boolean isActionUp;

    private boolean isDefaultEnabled = true;

    private Matrix childMatrix = new Matrix();

    public MovieGallery(Context context) {
        super(context);
        initGallery(context);
    }

    public MovieGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGallery(context);
    }

    public MovieGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGallery(context);
    }

    /**
     * Reaches Gallery's private gesture detector by reflection to switch off long-press; if the
     * field is missing or inaccessible, the exception is logged and false is returned, and
     * long-press stays on.
     */
    private boolean disableLongpress()
    {
        boolean result;
        try {
            Field mGestureDetectorField = Gallery.class.getDeclaredField("mGestureDetector");
            mGestureDetectorField.setAccessible(true);
            ((GestureDetector) mGestureDetectorField.get(this)).setIsLongpressEnabled(false);
            log("[setIsLongpressEnabled] success");
            result = true;
        } catch (Exception e) {
            log("[setIsLongpressEnabled] error");
            Logger.logException(TAG, e);
            result = false;
        }
        return result;
    }
    private void initGallery(Context context){
        this.context = context;

        disableLongpress();
    }

    public void setGalleryRotatable(RotateListener rotatable){
        this.rotatable = rotatable;
    }

    public void setGalleryClickListener(InsideOutsideTouchListener listener){
        this.clickListener = listener;
    }

    public void setGalleryScrollListener(FlingListener listener){
        this.scrollListener = listener;
    }

    /**
     * Centre of the padded content area; for example width 400, left padding 20, right 0 gives
     * 380/2+20 = 210.
     */
    private int getCenterX(){
        return (getWidth()-getPaddingLeft()-getPaddingRight())/2+getPaddingLeft();
    }

    private int getCenterY(){
        return (getHeight()-getPaddingTop()-getPaddingBottom())/2+getPaddingTop();
    }

    private static int getViewCenterX(View child) {
        return child.getLeft() + child.getWidth() / 2;
    }

    private static int getViewCenterY(View child) {
        return child.getTop() + child.getHeight() / 2;
    }

    public void setArcMode(boolean arcMode) {
        this.arcMode = arcMode;
        // Turns static transformations on for either value, so getChildStaticTransformation is
        // always consulted; it returns false when arc mode is off.
        setStaticTransformationsEnabled(true);
    }

    /**
     * Halves use integer division, so odd sizes lose half a pixel.
     */
    public void setArcParam(int imageWidth,int imageHeight,int radius){

        this.imageWidthHalf=imageWidth/2;
        this.imageHeightHalf=imageHeight/2;
        this.radius=radius;
        updateArcParams();
    }

    private void updateArcParams() {

        centerX=getCenterX();
        centerY=getCenterY();

        this.arcCenterX=centerX;
        this.arcCenterY=centerY+radius;

        // Example: imageWidthHalf 100, imageHeightHalf 150, radius 400 gives atan(100/250) ≈ 0.381
        // rad, and radianPerItem ≈ 0.381/100 ≈ 0.00381 rad per pixel.
        this.angleUnit = Math.atan((double) imageWidthHalf / (radius - imageHeightHalf));

        this.radianPerItem = angleUnit / imageWidthHalf;
        double scaleFactor=1.0;
        this.radianPerItem *= scaleFactor;
        log("[initParam] imageWidthHalf=" + imageWidthHalf + ",imageHeightHalf=" + imageHeightHalf + ",radius="
                + radius + ",centerX=" + centerX);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The centre depends on the view size, and setArcParam may run before layout while the
        // width is still 0.
        updateArcParams();
    }

    @Override
    public void setAnimationDuration(int animationDurationMillis) {
        log("[setAnimationDuration] animationDurationMillis="+animationDurationMillis);
        super.setAnimationDuration(animationDurationMillis);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        StrictMode.noteSlowCall("MovieGallery drawChild");
        log("[drawChild] drawChild");
        boolean result;
        if (arcMode) {
            // Newer versions transform through the canvas here; older ones use the
            // static-transformation path instead. save and restoreToCount limit the matrix to this
            // one child.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                computeChildMatrix(child, childMatrix);
                int sc = canvas.save();
                canvas.concat(childMatrix);
                result = super.drawChild(canvas, child, drawingTime);
                canvas.restoreToCount(sc);
            } else {
                result = super.drawChild(canvas, child, drawingTime);
            }
        } else {
            result = super.drawChild(canvas, child, drawingTime);
        }
        return result;
    }


    /**
     * Builds the matrix in child-local coordinates: the child's centre moves to the origin, is
     * rotated, then moves to centerX + r·sin(angle) across and r·(1−cos(angle)) below its own
     * centre.
     */
    private void applyTransformation(View child, Transformation t) {

        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);
        Matrix matrix = t.getMatrix();

        int y_AfterTransLate;
        int x_AfterTransLate;


        final int r = radius;
        final int childCenterX = getViewCenterX(child);

        final int childCenterY = getViewCenterY(child);

        final int delta = childCenterX - centerX;

        // Example: delta 100 with radianPerItem 0.00381 gives angle 0.381, x offset sin(0.381)·400
        // ≈ 149 and drop 400 − cos(0.381)·400 ≈ 28.
        float angle = (float) (delta * radianPerItem);
        x_AfterTransLate = (int) (Math.sin(angle) * radius );
        y_AfterTransLate = (int) (r - Math.cos(angle) * r );

        x_AfterTransLate += centerX - child.getLeft();
        y_AfterTransLate += child.getHeight() / 2;

        matrix.reset();
        // Matrix rotation takes degrees, so the radian angle is converted; 0.381 gives about 21.8
        // degrees.
        matrix.setRotate((float) (180.0F * angle / 3.14));
        matrix.preTranslate(-child.getWidth() / 2, -child.getHeight() / 2);
        matrix.postTranslate(x_AfterTransLate, y_AfterTransLate);


        // Only a child whose centre is less than half an image width from centerX reports its turn
        // to the listener.
        if (Math.abs(delta) < imageWidthHalf) {
            notifyRotate(angle);
        }
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        StrictMode.noteSlowCall("MovieGallery getChildStaticTransformation");
        log("[drawChild] getChildStaticTransformation");
        boolean result;
        // Returning false leaves the child untransformed here, because drawChild transforms it on
        // newer versions, or arc mode is off.
        if (!arcMode || Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            result = false;
        } else {
            applyTransformation(child, t);
            result = true;
        }
        return result;
    }

    /**
     * Subtracts the selected position times 2·angleUnit, then converts to degrees; example: angle
     * 0.381, selected position 2, angleUnit 0.381 gives (0.381 − 1.524)·180/3.14 ≈ −65.5.
     */
    private void notifyRotate(float angle) {
        angle = (float) ((angle - (float) getSelectedItemPosition()
                * (float) angleUnit * 2) * 180 / 3.14);
        if (rotatable != null) {
            rotatable.onRotate(angle);
        }
    }

    /**
     * Same arc placement as applyTransformation but in parent coordinates; the child's own
     * vertical centre is replaced by centerY, so every child is placed relative to the gallery's
     * vertical centre.
     */
    private void computeChildMatrix(View child, Matrix m) {

        int x_AfterTransLate;
        int y_AfterTransLate;

        final int r = radius;

        final int childCenterX = getViewCenterX(child);

        final int childCenterY=getViewCenterY(child);

        final int delta = childCenterX - centerX;

        float angle = (float) (delta * radianPerItem);
        x_AfterTransLate = (int) (Math.sin(angle) * radius );
        y_AfterTransLate = (int) (r - Math.cos(angle) * r );

        x_AfterTransLate += centerX ;
        y_AfterTransLate += centerY ;

        m.reset();
        m.setRotate((float) (180.0F * angle / 3.14));
        m.preTranslate(-childCenterX, -childCenterY);
        m.postTranslate(x_AfterTransLate, y_AfterTransLate);


        if (Math.abs(delta) < imageWidthHalf) {
            notifyRotate(angle);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        StrictMode.noteSlowCall("MovieGallery onFling");
        log("[onFling]");
        // Velocities are cast to int after division, so fractions are dropped.
        boolean result = super.onFling(e1, e2, (int)(velocityX/flingDivisor), (int)(velocityY/flingDivisor));
        // Calls made with zero horizontal velocity, as onScroll and onSingleTapUp make them, still
        // reach Gallery.onFling but don't notify the scroll listener.
        if (velocityX != 0 && scrollListener != null) {
            scrollListener.onFling();
        }

        return result;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        StrictMode.noteSlowCall("MovieGallery onScroll");
        log("[onScroll]");
        boolean result = super.onScroll(e1, e2, distanceX, distanceY);
        onFling(null, null, 0.0F, 0.0F);
        return result;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        StrictMode.noteSlowCall("MovieGallery onSingleTapUp");
        log("[onSingleTapUp]");
        // Uses the overridden pointToPosition, which returns -1 outside the items and outside the
        // poster ring.
        int position = pointToPosition((int) e.getX(), (int) e.getY());
        if (position != -1) {
            onFling(null, null, 0.0F, 0.0F);
            int gap = Math.abs(position - getSelectedItemPosition());
            // Animation time grows with distance: tapping three items away gives 3 × 350 = 1050
            // ms.
            setAnimationDuration(gap * ANIMATION_DURATION);
        } else {
            if (clickListener != null) clickListener.onTouch(isActionUp, true);
        }
        log("[super onSingleTapUp]");
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        StrictMode.noteSlowCall("MovieGallery onTouchEvent");
        log("onTouchEvent------------------");
        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            isActionUp = true;
        } else {
            isActionUp = false;
            // Every event other than UP or CANCEL restores the default 350 ms, undoing a longer
            // duration set by an earlier tap.
            setAnimationDuration(ANIMATION_DURATION);
        }
        log("onTouchEvent------------------isActionUp="+isActionUp);
        // The click listener hears about every event before Gallery handles it.
        if (clickListener != null)
            clickListener.onTouch(isActionUp, false);

        return super.onTouchEvent(event);
    }

    /**
     * Maps the touch angle around the arc centre to an item; index is truncated toward zero.
     * Examples with angleUnit 0.381: 0.2 rad gives index 0, and (0−1)/2 = 0 in int division, so
     * the selected item; 0.5 gives index 1 and the item after it; −0.5 gives index −1 and the item
     * before it. Results outside 0..count−1 become -1.
     */
    private int getPosition(int x, int y){

        double degreeWithOffset=Math.atan((double)(x-arcCenterX)/(arcCenterY-y));
        int centerPos=getSelectedItemPosition();
        int pos = 0;

        int index=(int)(degreeWithOffset/angleUnit);

        if(index>0){
            pos=centerPos + (index+1) / 2;
        }else{
            pos=centerPos+(index-1) / 2;
        }
        if (pos >= getCount()) pos = -1;
        else if (pos<0) pos = -1;
        log("[getPosition] position="+pos);
        return pos;
    }

    @Override
    public int pointToPosition(int x, int y) {
        int position=getPosition(x,y);
        log("[pointToPosition] ="+isActionUp);
        if(clickListener!=null) {
            // The ring check runs only when a click listener is set: a point farther than
            // radius+imageHeightHalf from the arc centre counts as outside, one nearer than
            // radius−imageHeightHalf as inside (with its side). Both return -1 so Gallery sees no
            // item, and callbacks fire only on release.
            double distance=Math.sqrt((x-arcCenterX)*(x-arcCenterX)+(arcCenterY-y)*(arcCenterY-y));
            if(distance>radius+imageHeightHalf) {
                if (isActionUp) clickListener.onClickOutSide();
                return -1;
            } else if (distance<radius-imageHeightHalf) {
                boolean isLeft=x<arcCenterX;
                if (isActionUp) clickListener.onClickInSide(isLeft);
                return -1;
            }
        }
        return position;
    }



    public static void log(String msg) {
    }

}
