/*
 * Clips a view's drawing to a rectangle with four separately sized rounded corners and can draw a
 * colored border around it. init reads the radii and stroke from layout attributes, and setSize
 * records the bounds. A drawing pass must call beginRoundLayer before the content is drawn and
 * draw afterwards, because draw erases the corners inside the layer that beginRoundLayer opened
 * and then restores it. The corner and stroke setters take dp, except setStrokeWidthPx; they
 * refresh the cached radius arrays and invalidate the view.
 */
package com.alibaba.pictures.bricks.view;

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

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.util.DensityUtil;

public class RoundHelper {

    private Context context;

    private View view;

    // 圆角
    private float topLeftRadius;      // 左上圆角
    private float topRightRadius;     // 右上圆角
    private float bottomLeftRadius;   // 左下圆角
    private float bottomRightRadius;  // 右下圆角

    private int width;                //view的宽度
    private int height;               //view的高度

    /**
     * Inner corner radii in Path.addRoundRect order: x and y for top-left, top-right,
     * bottom-right, then bottom-left. Each is the corner radius minus strokeWidth, so the clipped
     * content fits inside the border.
     */
    private float[] radii;
    /**
     * Radii for the border path itself, in the same order, equal to the full corner radii.
     */
    private float[] strokeRadii;
    private Path clipPath;
    /**
     * Reused on each draw to hold the full rectangle minus the rounded rectangle, which leaves
     * only the corner areas to erase.
     */
    private Path outerPath;
    private Paint paint;
    /**
     * DST_OUT clears destination pixels wherever the source is drawn, so filling outerPath with
     * this mode makes the corners transparent.
     */
    private Xfermode xfermode;
    private RectF rect;
    /**
     * The view bounds inset by half the stroke width, so a stroke centered on this path stays
     * inside the view.
     */
    private RectF strokeRect;

    private float strokeWidth;
    private int strokeColor;

    /**
     * 计算不同strokeWidth对应的radii
     */
    private void updateRadii() {
        // Example: a top-left radius of 12 px with a 4 px stroke gives an inner radius of 8 for
        // the content and 12 for the border. This must run again whenever a radius or strokeWidth
        // changes.
        radii[0] = radii[1] = topLeftRadius - strokeWidth;
        radii[2] = radii[3] = topRightRadius - strokeWidth;
        radii[4] = radii[5] = bottomRightRadius - strokeWidth;
        radii[6] = radii[7] = bottomLeftRadius - strokeWidth;
        strokeRadii[0] = strokeRadii[1] = topLeftRadius;
        strokeRadii[2] = strokeRadii[3] = topRightRadius;
        strokeRadii[4] = strokeRadii[5] = bottomRightRadius;
        strokeRadii[6] = strokeRadii[7] = bottomLeftRadius;
    }

    /**
     * Must run before any other method, because it allocates every path, paint and array that draw
     * uses, and the setters return early while context is still null. Radii come only from XML
     * attributes here, so a view created without attributes keeps every corner at zero.
     */
    public void init(Context context, AttributeSet attrs, View view) {
        // 背景为空的ViewGroup不会走onDraw方法
        if(view instanceof ViewGroup && view.getBackground() == null) {
            view.setBackgroundColor(Color.parseColor("#00000000"));
        }

        this.context = context;
        this.view = view;

        radii = new float[8];     // 存放圆角尺寸的数组，8个元素
        strokeRadii = new float[8];
        paint = new Paint();
        rect = new RectF();
        strokeRect = new RectF();
        clipPath = new Path();
        outerPath = new Path();
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        strokeColor = Color.WHITE;

        // 获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCorner);
        // Returning here leaves the radii and stroke at zero but the objects allocated, so drawing
        // still works with square corners.
        if(typedArray == null) return;

        float radius = typedArray.getDimension(R.styleable.RoundCorner_rRadius, 0);  // 全圆角半径
        float leftRadius = typedArray.getDimension(R.styleable.RoundCorner_rLeftRadius, radius);    // 左侧圆角半径
        float rightRadius = typedArray.getDimension(R.styleable.RoundCorner_rRightRadius, radius);  // 右侧圆角半径
        float topRadius = typedArray.getDimension(R.styleable.RoundCorner_rTopRadius, radius);    // 顶部圆角半径
        float bottomRadius = typedArray.getDimension(R.styleable.RoundCorner_rBottomRadius, radius); // 底部圆角半径

        // Each corner falls back first to the top or bottom radius when that is positive, and
        // otherwise to the left or right radius; all of these default to rRadius. Example: with
        // rRadius unset, rLeftRadius 10 and rTopRadius 20, the corners are top-left 20, top-right
        // 20, bottom-left 10 and bottom-right 0.
        topLeftRadius = typedArray.getDimension(R.styleable.RoundCorner_rTopLeftRadius, topRadius > 0 ? topRadius: leftRadius);
        topRightRadius = typedArray.getDimension(R.styleable.RoundCorner_rTopRightRadius, topRadius > 0? topRadius: rightRadius);
        bottomLeftRadius = typedArray.getDimension(R.styleable.RoundCorner_rBottomLeftRadius, bottomRadius > 0? bottomRadius: leftRadius);
        bottomRightRadius = typedArray.getDimension(R.styleable.RoundCorner_rBottomRightRadius, bottomRadius > 0? bottomRadius: rightRadius);

        strokeWidth = typedArray.getDimension(R.styleable.RoundCorner_rStrokeWidth, 0);  // 描边宽度
        strokeColor = typedArray.getColor(R.styleable.RoundCorner_rStrokeColor, strokeColor);// 描边颜色
        typedArray.recycle();     // 释放资源

        updateRadii();
    }

    /**
     * Call with the view's measured size before drawing, since both rectangles stay empty until
     * then. Example: 100x100 with a 4 px stroke gives strokeRect (2, 2, 98, 98), so the 4 px line
     * covers 0 to 4 and 96 to 100.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;

        if(rect != null) rect.set(0, 0, width, height);
        if(strokeRect != null) strokeRect.set(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2);
    }

    /**
     * Opens an offscreen layer so the corner erase in draw touches only this view's content. The
     * canvas.restore in draw closes this layer, so the two calls must be paired in that order.
     */
    public void beginRoundLayer(Canvas canvas) {
        canvas.saveLayer(rect, null, Canvas.ALL_SAVE_FLAG);
        // Shrinks the content around the center so it ends strokeWidth in from each edge, under
        // the border. Example: width 100 and stroke 4 scale by 92/100 about x 50, which maps
        // 0..100 to 4..96.
        if(strokeWidth > 0) canvas.scale((width - strokeWidth * 2) / width, (height - strokeWidth * 2) / height, width / 2.0f, height / 2.0f);
    }

    /**
     * Called after the view's content has been drawn into the layer.
     */
    public void draw(Canvas canvas) {
        // 重置
        paint.reset();
        clipPath.reset();

        // 设置抗锯齿与填充
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // 裁剪圆角
        paint.setXfermode(xfermode);
        // Built in the layer's scaled coordinates, so the mask shrinks with the content and the
        // reduced radii meet the inner edge of the border.
        clipPath.addRoundRect(rect, radii, Path.Direction.CCW);
        outerPath.reset();
        outerPath.addRect(rect, Path.Direction.CCW);
        // Leaves only the four corner regions outside the rounded rectangle, so drawing them with
        // DST_OUT clears those pixels of the content.
        outerPath.op(clipPath, Path.Op.DIFFERENCE);
        canvas.drawPath(outerPath, paint);

        // 恢复paint模式
        paint.setXfermode(null);

        // 恢复画布尺寸
        canvas.restore();

        // 描边
        if(strokeWidth > 0){
            // After restore the canvas is back in unscaled view coordinates, so the border is
            // drawn at full size around the shrunk content, on top of the composited layer.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            clipPath.reset();
            clipPath.addRoundRect(strokeRect, strokeRadii, Path.Direction.CCW);
            canvas.drawPath(clipPath, paint);
        }
    }

    /**
     * Takes dp and converts it to pixels, and does nothing until init has set context. The
     * invalidate makes the next draw use the new radii.
     */
    public void setCornerRadius(float radius) {
        if(context == null) return;

        topLeftRadius = topRightRadius = bottomLeftRadius = bottomRightRadius
                = DensityUtil.instance.dpToPx(context, radius);
        updateRadii();

        if(view != null) view.invalidate();
    }

    /**
     * Arguments are in dp in top-left, top-right, bottom-left, bottom-right order, which is not
     * the order the radii arrays use.
     */
    public void setCornerRadii(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        if(context == null) return;

        topLeftRadius = DensityUtil.instance.dpToPx(context, topLeft);
        topRightRadius = DensityUtil.instance.dpToPx(context, topRight);
        bottomLeftRadius = DensityUtil.instance.dpToPx(context, bottomLeft);
        bottomRightRadius = DensityUtil.instance.dpToPx(context, bottomRight);
        updateRadii();

        if(view != null) view.invalidate();
    }

    public void setLeftRadius(float radius) {
        if(context == null) return;

        topLeftRadius = bottomLeftRadius = DensityUtil.instance.dpToPx(context, radius);
        updateRadii();

        if(view != null) view.invalidate();
    }

    public void setRightRadius(float radius) {
        if(context == null) return;

        topRightRadius = bottomRightRadius = DensityUtil.instance.dpToPx(context, radius);
        updateRadii();

        if(view != null) view.invalidate();
    }

    public void setTopRadius(float radius) {
        if(context == null) return;

        topLeftRadius = topRightRadius = DensityUtil.instance.dpToPx(context, radius);
        updateRadii();

        if(view != null) view.invalidate();
    }

    public void setBottomRadius(float radius) {
        if(context == null) return;

        bottomLeftRadius = bottomRightRadius = DensityUtil.instance.dpToPx(context, radius);
        updateRadii();

        if(view != null) view.invalidate();
    }

    public void setTopLeftRadius(float radius) {
        if(context == null) return;

        topLeftRadius = DensityUtil.instance.dpToPx(context, radius);
        updateRadii();

        if(view != null) view.invalidate();
    }

    public void setTopRightRadius(float radius) {
        if(context == null) return;

        topRightRadius = DensityUtil.instance.dpToPx(context, radius);
        updateRadii();

        if(view != null) view.invalidate();
    }

    public void setBottomLeftRadius(float radius) {
        if(context == null) return;

        bottomLeftRadius = DensityUtil.instance.dpToPx(context, radius);
        updateRadii();

        if(view != null) view.invalidate();
    }

    public void setBottomRightRadius(float radius) {
        if(context == null) return;

        bottomRightRadius = DensityUtil.instance.dpToPx(context, radius);
        updateRadii();

        if(view != null) view.invalidate();
    }

    /**
     * Stroke width affects both the inner radii and the inset rectangles, so both are recomputed
     * from the last size given to setSize before the redraw.
     */
    public void setStrokeWidthDp(float strokeWidth) {
        if(context == null) return;

        this.strokeWidth = DensityUtil.instance.dpToPx(context, strokeWidth);
        if(view != null) {
            updateRadii();
            setSize(width, height);

            // 重绘
            view.invalidate();
        }
    }

    /**
     * Same as setStrokeWidthDp, except the value is already in pixels.
     */
    public void setStrokeWidthPx(int strokeWidth) {
        if(context == null) return;

        this.strokeWidth = strokeWidth;
        if(view != null) {
            updateRadii();
            setSize(width, height);

            // 重绘
            view.invalidate();
        }
    }

    /**
     * Only the color changes, so no geometry is recomputed, and this works even before init.
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        if(view != null) view.invalidate();
    }

    /**
     * Width is in dp; color is a packed ARGB int.
     */
    public void setStroke(float strokeWidth, int strokeColor) {
        if(context == null) return;

        this.strokeWidth = DensityUtil.instance.dpToPx(context, strokeWidth);
        this.strokeColor = strokeColor;
        if(view != null) {
            updateRadii();
            setSize(width, height);

            // 重绘
            view.invalidate();
        }
    }

}
