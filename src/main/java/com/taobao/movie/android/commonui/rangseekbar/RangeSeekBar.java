/*
 * Touches, values and drawing meet at two maps on one track: valueOf turns a touch x into a value,
 * and xOf turns a value back into an x for onDraw. Every change, from a touch or a setProgress
 * call, goes through setValues, which clamps the values, stores leftValue and rightValue, redraws
 * and tells the listener. draggingLeft is fixed on ACTION_DOWN and decides which value each later
 * move changes until the next down.
 */
package com.taobao.movie.android.commonui.rangseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar over [min, max] with two thumbs (range mode) or one (single mode, the left thumb).
 * min, max and mode come from the layout attributes rsb_min, rsb_max and rsb_mode ("1" is single),
 * defaulting to 0, 100 and range. Values are clamped to [min, max] and the left never passes the
 * right. The listener hears every change, with isFromUser true for drags.
 */
public class RangeSeekBar extends View {

    /**
     * Attributes are read by name from the app's auto namespace, without a styleable array.
     */
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final int MODE_SINGLE = 1;

    private final RangeSeekBarSide leftSeekBar = new RangeSeekBarSide();
    private final RangeSeekBarSide rightSeekBar = new RangeSeekBarSide();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0f;
    private float max = 100f;
    private boolean single;
    private float leftValue;
    private float rightValue = 100f;
    private int progressColor = 0xFFFF4D64;
    private int defaultColor = 0xFFD7D7D7;
    private OnRangeChangedListener listener;
    private boolean draggingLeft;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            min = attrs.getAttributeFloatValue(APP_NS, "rsb_min", min);
            max = attrs.getAttributeFloatValue(APP_NS, "rsb_max", max);
            // Any rsb_mode other than 1, or none at all, gives range mode.
            single = attrs.getAttributeIntValue(APP_NS, "rsb_mode", 2) == MODE_SINGLE;
        }
        // A zero or reversed span would make xOf divide by zero; rsb_min 10 with rsb_max 10 gives
        // max 11.
        if (max <= min) {
            max = min + 1;
        }
        // Both thumbs start at the ends, so the whole span is selected.
        leftValue = min;
        rightValue = max;
    }

    public RangeSeekBarSide getLeftSeekBar() {
        return leftSeekBar;
    }

    public RangeSeekBarSide getRightSeekBar() {
        return rightSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    /** Moves the left thumb (the only one in single mode). */
    public void setProgress(float value) {
        setValues(value, rightValue, false);
    }

    public void setProgress(float left, float right) {
        setValues(left, right, false);
    }

    public void setProgressRight(float right) {
        setValues(leftValue, right, false);
    }

    public float getLeftValue() {
        return leftValue;
    }

    public float getRightValue() {
        return rightValue;
    }

    private void setValues(float left, float right, boolean fromUser) {
        // Right is clamped first so that left can be bounded by it: with [0, 100], setValues(80,
        // 60) gives right 60 and left 60. The listener is called even when nothing changed.
        right = Math.max(min, Math.min(max, right));
        left = Math.max(min, Math.min(single ? max : right, left));
        leftValue = left;
        rightValue = right;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, fromUser);
        }
    }

    /**
     * The track is inset by half the view's height at each end, so a thumb of that radius stays
     * inside the view at min or max. With width 300, height 40 and no padding, the track starts at
     * x 20 and is 260 px long, and value 50 of [0, 100] sits at x 150.
     */
    private float trackLeft() {
        return getPaddingLeft() + getHeight() / 2f;
    }

    private float trackWidth() {
        // At least 1, so valueOf never divides by zero before layout, when the width is 0.
        return Math.max(1f, getWidth() - getPaddingRight() - getHeight() / 2f - trackLeft());
    }

    private float xOf(float value) {
        return trackLeft() + (value - min) / (max - min) * trackWidth();
    }

    /**
     * This is the inverse of xOf. A touch beyond the track's ends gives a value past min or max,
     * which setValues clamps.
     */
    private float valueOf(float x) {
        return min + (x - trackLeft()) / trackWidth() * (max - min);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar leaves the down event unconsumed, so it gets none of the rest of that
        // gesture.
        if (!isEnabled()) {
            return false;
        }
        float value = valueOf(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken, and a tie goes to the left: with left 20 and right
                // 60, a touch at 40 drags the left thumb.
                draggingLeft = single || Math.abs(value - leftValue) <= Math.abs(value - rightValue);
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                // fall through: the thumb jumps to the touch point
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) {
                    setValues(value, rightValue, true);
                } else {
                    // Without the max, a right thumb pulled below the left one would drag the left
                    // down with it, because setValues clamps left to right.
                    setValues(leftValue, Math.max(value, leftValue), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float radius = getHeight() / 2f;
        // The stroke is an eighth of the height, but never under 2 px.
        paint.setStrokeWidth(Math.max(2f, getHeight() / 8f));
        paint.setColor(defaultColor);
        canvas.drawLine(trackLeft(), cy, trackLeft() + trackWidth(), cy, paint);
        // Single mode fills from min to the thumb; range mode fills between the two thumbs.
        float from = single ? xOf(min) : xOf(leftValue);
        float to = single ? xOf(leftValue) : xOf(rightValue);
        paint.setColor(progressColor);
        canvas.drawLine(from, cy, to, cy, paint);
        drawThumb(canvas, leftSeekBar, xOf(leftValue), cy, radius);
        if (!single) {
            // Drawn after the left thumb, so it lies on top where the two overlap.
            drawThumb(canvas, rightSeekBar, xOf(rightValue), cy, radius);
        }
    }

    private void drawThumb(Canvas canvas, RangeSeekBarSide side, float cx, float cy, float radius) {
        Drawable drawable = side.getThumbDrawable();
        if (drawable != null) {
            // A square with sides twice the radius, centred on the thumb's x.
            drawable.setBounds((int) (cx - radius), (int) (cy - radius), (int) (cx + radius), (int) (cy + radius));
            drawable.draw(canvas);
        } else {
            // The paint is left white; onDraw sets its colour again before it draws the lines on
            // the next frame.
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * 0.8f, paint);
        }
    }
}
