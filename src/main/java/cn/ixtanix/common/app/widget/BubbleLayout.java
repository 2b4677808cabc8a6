package cn.ixtanix.common.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container drawn as a speech bubble: a rounded box with a small arrow (the "look") under it.
 * The look is {@code lookWidth} wide and {@code lookLength} long; a look width of 0 draws no
 * arrow. The look sits at the horizontal center when lookPositionCenter is set, otherwise at
 * {@code lookPosition} px from the left. The box leaves room for the look at the bottom.
 */
public class BubbleLayout extends FrameLayout {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();

    private int bubbleColor = 0xFFFFFFFF;
    private int strokeColor;
    private int strokeWidth;
    private int bubbleRadius;
    private int arrowTopLeftRadius;
    private int arrowTopRightRadius;
    private int arrowDownLeftRadius;
    private int arrowDownRightRadius;
    private int lookLength;
    private int lookWidth;
    private int lookPosition;
    private boolean lookPositionCenter = true;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        invalidate();
    }

    /** Outline color and width in px; a width of 0 draws no outline. */
    public void setStrokePaint(int color, int width) {
        strokeColor = color;
        strokeWidth = width;
        invalidate();
    }

    public void setBubbleRadius(int radius) {
        bubbleRadius = radius;
        invalidate();
    }

    public void setArrowTopLeftRadius(int radius) {
        arrowTopLeftRadius = radius;
    }

    public void setArrowTopRightRadius(int radius) {
        arrowTopRightRadius = radius;
    }

    public void setArrowDownLeftRadius(int radius) {
        arrowDownLeftRadius = radius;
    }

    public void setArrowDownRightRadius(int radius) {
        arrowDownRightRadius = radius;
    }

    public void setLookLength(int length) {
        lookLength = length;
        invalidate();
    }

    public void setLookWidth(int width) {
        lookWidth = width;
        invalidate();
    }

    public void setLookPosition(int position) {
        lookPosition = position;
        invalidate();
    }

    public void setmLookPositionCenter(boolean center) {
        lookPositionCenter = center;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokeWidth / 2f;
        box.set(half, half, getWidth() - half, getHeight() - lookLength - half);
        if (box.width() <= 0 || box.height() <= 0) {
            super.onDraw(canvas);
            return;
        }
        path.reset();
        path.addRoundRect(box, bubbleRadius, bubbleRadius, Path.Direction.CW);
        if (lookWidth > 0 && lookLength > 0) {
            float center = lookPositionCenter ? getWidth() / 2f : lookPosition + lookWidth / 2f;
            Path look = new Path();
            look.moveTo(center - lookWidth / 2f, box.bottom - 1);
            look.lineTo(center, box.bottom + lookLength);
            look.lineTo(center + lookWidth / 2f, box.bottom - 1);
            look.close();
            path.op(look, Path.Op.UNION);
        }
        fillPaint.setColor(bubbleColor);
        canvas.drawPath(path, fillPaint);
        if (strokeWidth > 0) {
            strokePaint.setColor(strokeColor);
            strokePaint.setStrokeWidth(strokeWidth);
            canvas.drawPath(path, strokePaint);
        }
        super.onDraw(canvas);
    }
}
