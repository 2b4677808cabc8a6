package cn.ixtanix.uikit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view drawn as a circle (type 0) or a rounded rectangle (type 1) whose corner radius is set
 * in dp (setBorderRadius). It starts as a rectangle with square corners.
 */
public class RoundImageView extends AppCompatImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private int type = TYPE_ROUND;
    private int borderRadiusPx;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Corner radius in dp, used by the rounded-rectangle type. */
    public void setBorderRadius(int borderRadiusDp) {
        int px = (int) (borderRadiusDp * getResources().getDisplayMetrics().density + 0.5f);
        if (px != borderRadiusPx) {
            borderRadiusPx = px;
            invalidate();
        }
    }

    public void setType(int type) {
        if (type != TYPE_CIRCLE && type != TYPE_ROUND) {
            type = TYPE_CIRCLE;
        }
        if (this.type != type) {
            this.type = type;
            requestLayout();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0 || (type == TYPE_ROUND && borderRadiusPx <= 0)) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        if (type == TYPE_CIRCLE) {
            clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            rect.set(0, 0, w, h);
            clipPath.addRoundRect(rect, borderRadiusPx, borderRadiusPx, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
