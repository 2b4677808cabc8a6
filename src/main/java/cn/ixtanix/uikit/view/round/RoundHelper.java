/*
 * Masks a view's drawing to a rounded rectangle and can outline it with a stroke. init reads the
 * corner radii and stroke from XML attributes and allocates the shared paths, paint and rects, and
 * setSize fills the bounds that both drawing steps use. Each frame, beginLayer opens an offscreen
 * layer before the view's content is drawn, and draw then erases the corners and calls restore to
 * close that layer, so the two calls must be paired and in that order. The public setters change
 * radii or stroke, rebuild the derived arrays and invalidate the view.
 */
package cn.ixtanix.uikit.view.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.pictures.picturesbiz.R;

public class RoundHelper {
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    private float strokeWidth;
    private int strokeColor;

    /**
     * Eight values, an x/y pair per corner in the order Path.addRoundRect expects: top-left,
     * top-right, bottom-right, bottom-left.
     */
    private float[] radii;
    private float[] strokeRadii;

    /**
     * Cached by setSize so that beginLayer and the stroke setters can reuse the last known size.
     */
    private int width, height;

    /**
     * rect covers the whole view; strokeRect is inset by half the stroke width, so a stroke
     * centred on its edge stays inside the view.
     */
    private RectF rect;
    private RectF strokeRect;
    private Path clipPath, outerPath;
    private Paint paint;
    /**
     * DST_OUT clears destination pixels wherever the source is painted, which is how the corners
     * are cut out of the layer.
     */
    private Xfermode xfermode;
    private Context context;
    private View view;

    // Content radii are reduced by the stroke width; the stroke itself uses the full radii.
    private void updateRadii() {
        radii[0] = radii[1] = topLeftRadius - strokeWidth;
        radii[2] = radii[3] = topRightRadius - strokeWidth;
        radii[4] = radii[5] = bottomRightRadius - strokeWidth;
        radii[6] = radii[7] = bottomLeftRadius - strokeWidth;

        strokeRadii[1] = strokeRadii[0] = topLeftRadius;
        strokeRadii[3] = strokeRadii[2] = topRightRadius;
        strokeRadii[5] = strokeRadii[4] = bottomRightRadius;
        strokeRadii[7] = strokeRadii[6] = bottomLeftRadius;
    }

    /**
     * Must follow beginLayer and the view's own drawing, because the restore below pops the layer
     * that beginLayer saved.
     */
    public void draw(Canvas canvas) {
        // The paint is reused, and the stroke pass leaves its style, width and colour set, so it
        // is reset on every call.
        paint.reset();
        clipPath.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(xfermode);

        // Erase everything outside the rounded rect from the saved layer
        clipPath.addRoundRect(rect, radii, Path.Direction.CCW);
        // The full rect minus the rounded rect leaves only the four corner slivers, and filling
        // them with DST_OUT makes those areas transparent.
        outerPath.reset();
        outerPath.addRect(rect, Path.Direction.CCW);
        outerPath.op(clipPath, Path.Op.DIFFERENCE);
        canvas.drawPath(outerPath, paint);

        // The xfermode is cleared before restore so that the stroke below paints normally.
        paint.setXfermode(null);
        canvas.restore();

        // The stroke is drawn after restore, on the outer canvas, so the corner erasing does not
        // mask it.
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            clipPath.reset();
            // With the full radii on the half-inset rect, a 4px stroke on a 100x100 view runs
            // along the 2..98 lines and covers the outermost 4px.
            clipPath.addRoundRect(strokeRect, strokeRadii, Path.Direction.CCW);
            canvas.drawPath(clipPath, paint);
        }
    }

    /**
     * Must run before the other methods; the setters do nothing while context is still null.
     */
    public void init(Context context, AttributeSet attrs, View view) {
        // A ViewGroup with no background normally skips its own draw pass, and giving it a
        // transparent background makes it draw.
        if (view instanceof ViewGroup && view.getBackground() == null) {
            view.setBackgroundColor(Color.parseColor("#00000000"));
        }

        this.context = context;
        this.view = view;

        radii = new float[8];
        strokeRadii = new float[8];
        paint = new Paint();
        rect = new RectF();
        strokeRect = new RectF();
        clipPath = new Path();
        outerPath = new Path();
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        strokeColor = Color.WHITE;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCorner);
        // If this returns early, every radius and the stroke width stay at 0.
        if (typedArray == null) return;

        // Fallback order for each corner: its own attribute, then the top or bottom radius if it
        // is above 0, then the left or right radius, then rRadius. With only rLeftRadius=12, the
        // top-left and bottom-left corners get 12 and the right corners get 0.
        float radius = typedArray.getDimension(R.styleable.RoundCorner_rRadius, 0);// 公用radius
        float genRadiusLeft = typedArray.getDimension(R.styleable.RoundCorner_rLeftRadius, radius);// 左边radius
        float genRadiusRight = typedArray.getDimension(R.styleable.RoundCorner_rRightRadius, radius);// 右边radius
        float genRadiusTop = typedArray.getDimension(R.styleable.RoundCorner_rTopRadius, radius);// 顶部radius
        float genRadiusBottom = typedArray.getDimension(R.styleable.RoundCorner_rBottomRadius, radius);// 底部radius

        // 最细粒度
        topLeftRadius = typedArray.getDimension(R.styleable.RoundCorner_rTopLeftRadius, (genRadiusTop > 0 ? genRadiusTop : genRadiusLeft));
        topRightRadius = typedArray.getDimension(R.styleable.RoundCorner_rTopRightRadius, (genRadiusTop > 0 ? genRadiusTop : genRadiusRight));
        bottomLeftRadius = typedArray.getDimension(R.styleable.RoundCorner_rBottomLeftRadius, (genRadiusBottom > 0 ? genRadiusBottom : genRadiusLeft));
        bottomRightRadius = typedArray.getDimension(R.styleable.RoundCorner_rBottomRightRadius, (genRadiusBottom > 0 ? genRadiusBottom : genRadiusRight));

        // Read as a raw pixel dimension, so no DensityUtil conversion is needed here.
        strokeWidth = typedArray.getDimension(R.styleable.RoundCorner_rStrokeWidth, 0);
        strokeColor = typedArray.getColor(R.styleable.RoundCorner_rStrokeColor, strokeColor);

        typedArray.recycle();
        updateRadii();
    }

    /**
     * Call this whenever the view size changes; the null checks let it run before init without
     * failing.
     */
    public void setSize(int w, int h) {
        width = w;
        height = h;
        if (rect != null) rect.set(0, 0, w, h);
        if (strokeRect != null) strokeRect.set(strokeWidth / 2, strokeWidth / 2, w - strokeWidth / 2, h - strokeWidth / 2);
    }

    /**
     * The layer is bounded by rect, so the DST_OUT pass in draw erases only this view's content.
     */
    public void beginLayer(Canvas canvas) {
        canvas.saveLayer(rect, null, Canvas.ALL_SAVE_FLAG);
        if (strokeWidth > 0) {
            // Shrink the content so the stroke fits around it
            canvas.scale((width - strokeWidth * 2) / width,
                    (height - strokeWidth * 2) / height,
                    width / 2f,
                    height / 2f);
        }
    }

    /**
     * Setters in this group pass their values through DensityUtil.dip2px, rebuild the radii and
     * invalidate so the view redraws.
     */
    public void setRadius(float radius) {
        if (context == null) return;
        topLeftRadius = topRightRadius = bottomLeftRadius = bottomRightRadius = DensityUtil.dip2px(context, radius);
        updateRadii();
        if (view != null) view.invalidate();
    }

    /**
     * Arguments run top-left, top-right, bottom-left, bottom-right, unlike the array order;
     * updateRadii handles the mapping.
     */
    public void setRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        if (context == null) return;
        this.topLeftRadius = DensityUtil.dip2px(context, topLeft);
        this.topRightRadius = DensityUtil.dip2px(context, topRight);
        this.bottomLeftRadius = DensityUtil.dip2px(context, bottomLeft);
        this.bottomRightRadius = DensityUtil.dip2px(context, bottomRight);
        updateRadii();
        if (view != null) view.invalidate();
    }

    /**
     * Each side setter changes the two corners on that side, and each corner setter changes only
     * one.
     */
    public void setBottomRadius(float radius) {
        if (context == null) return;
        bottomLeftRadius = bottomRightRadius = DensityUtil.dip2px(context, radius);
        updateRadii();
        if (view != null) view.invalidate();
    }

    public void setBottomLeftRadius(float radius) {
        if (context == null) return;
        bottomLeftRadius = DensityUtil.dip2px(context, radius);
        updateRadii();
        if (view != null) view.invalidate();
    }

    public void setBottomRightRadius(float radius) {
        if (context == null) return;
        bottomRightRadius = DensityUtil.dip2px(context, radius);
        updateRadii();
        if (view != null) view.invalidate();
    }

    public void setLeftRadius(float radius) {
        if (context == null) return;
        topLeftRadius = bottomLeftRadius = DensityUtil.dip2px(context, radius);
        updateRadii();
        if (view != null) view.invalidate();
    }

    public void setRightRadius(float radius) {
        if (context == null) return;
        topRightRadius = bottomRightRadius = DensityUtil.dip2px(context, radius);
        updateRadii();
        if (view != null) view.invalidate();
    }

    public void setTopRadius(float radius) {
        if (context == null) return;
        topLeftRadius = topRightRadius = DensityUtil.dip2px(context, radius);
        updateRadii();
        if (view != null) view.invalidate();
    }

    public void setTopLeftRadius(float radius) {
        if (context == null) return;
        topLeftRadius = DensityUtil.dip2px(context, radius);
        updateRadii();
        if (view != null) view.invalidate();
    }

    public void setTopRightRadius(float radius) {
        if (context == null) return;
        topRightRadius = DensityUtil.dip2px(context, radius);
        updateRadii();
        if (view != null) view.invalidate();
    }

    /**
     * A float argument goes through DensityUtil.dip2px, while the int overload below keeps its
     * value as pixels; setStrokeWidth(2) and setStrokeWidth(2f) therefore differ.
     */
    public void setStrokeWidth(float width) {
        if (context == null) return;
        strokeWidth = DensityUtil.dip2px(context, width);
        if (view != null) {
            // Both the content radii and strokeRect depend on strokeWidth, so they are rebuilt
            // here using the cached size.
            updateRadii();
            setSize(this.width, this.height);
            view.invalidate();
        }
    }

    public void setStrokeWidth(int width) {
        if (context == null) return;
        strokeWidth = width;
        if (view != null) {
            updateRadii();
            setSize(this.width, this.height);
            view.invalidate();
        }
    }

    /**
     * The colour is only read inside draw, so an invalidate is enough and nothing needs
     * rebuilding.
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        if (view != null) view.invalidate();
    }

    /**
     * Sets width (through DensityUtil.dip2px) and colour together, with a single rebuild and
     * invalidate.
     */
    public void setStroke(float width, int strokeColor) {
        if (context == null) return;
        this.strokeWidth = DensityUtil.dip2px(context, width);
        this.strokeColor = strokeColor;
        if (view != null) {
            updateRadii();
            setSize(this.width, this.height);
            view.invalidate();
        }
    }
}
