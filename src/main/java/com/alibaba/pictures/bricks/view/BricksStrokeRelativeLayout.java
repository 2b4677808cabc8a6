/*
 * A RelativeLayout that clips its own drawing and its children to a rounded rectangle, then draws
 * a solid or vertical-gradient border on top. Corners come from one uniform radius (set in XML or
 * through setCornerAndStroke) until setCornerRadius is called; from then on, four per-corner radii
 * are used. draw builds the clip path, draws the content inside it, then strokes the border. The
 * path and paint are built lazily, and clearRule drops them whenever the size or stroke settings
 * change. A listener can also be told when each touch gesture starts.
 */
package com.alibaba.pictures.bricks.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.alibaba.pictures.R;

public class BricksStrokeRelativeLayout extends RelativeLayout {
    private Path mClipPath;
    /**
     * Reused on every draw: mBounds holds the full view rect and mTemp the stroke rect inset by
     * half the stroke width, so no RectF is allocated per frame.
     */
    private RectF mBounds = new RectF();
    private RectF mTemp = new RectF();

    /**
     * Pixel values. setCornerAndStroke clamps negative radius and width to 0, but XML values are
     * taken as given.
     */
    private int cornerRadius, strokeWidth, strokeColor;
    /**
     * When non-null with two or more entries, the stroke uses a top-to-bottom gradient instead of
     * strokeColor.
     */
    private int[] gradientColors;
    /**
     * Built lazily by ensureStrokePaint and nulled by clearRule; it stays null while the view has
     * no size or strokeWidth is 0.
     */
    private Paint strokePaint;

    private boolean isStrokeChanged = false;
    /**
     * Set by setCornerRadius and never cleared here; from then on draw uses the four per-corner
     * radii instead of cornerRadius.
     */
    private boolean isRadiusChange = false;

    private OnReceiveTouchListener mListener;

    private Float cornerRadiusTopLeft = 0f;// "左上角圆角角度"
    private Float cornerRadiusTopRight = 0f;// "右上角圆角角度"
    private Float cornerRadiusBottomRight = 0f;// "右下角圆角角度"
    private Float cornerRadiusBottomLeft = 0f;// "左下角圆角角度"

    /**
     * 设置圆角、描边宽度和颜色
     */
    public void setCornerAndStroke(int cornerRadius, int strokeWidth, int strokeColor) {
        this.cornerRadius = cornerRadius < 0 ? 0 : cornerRadius;
        this.strokeWidth = strokeWidth < 0 ? 0 : strokeWidth;
        this.strokeColor = strokeColor;
        // Clearing the gradient makes ensureStrokePaint fall back to the solid color.
        this.gradientColors = null;
        //需要重置paint
        clearRule();
        invalidate();
    }

    /**
     * 设置圆角、描边宽度和渐变色
     */
    public void setCornerAndStroke(int cornerRadius, int strokeWidth, int[] gradientColors) {
        this.cornerRadius = cornerRadius < 0 ? 0 : cornerRadius;
        this.strokeWidth = strokeWidth < 0 ? 0 : strokeWidth;
        // strokeColor is left unchanged, so a null array or one with fewer than two colors draws
        // the stroke in the earlier solid color (white by default).
        this.gradientColors = gradientColors;
        //需要重置paint
        clearRule();
        invalidate();
    }

    public BricksStrokeRelativeLayout(Context context) {
        this(context, null);
    }

    public BricksStrokeRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BricksStrokeRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups default to not drawing; without this the framework may skip draw(), and the
        // clip and stroke would never be applied.
        setWillNotDraw(false);

        //初始化指定xml属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BricksStrokeRelayoutLayout);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.BricksStrokeRelayoutLayout_sr_corners_radius, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.BricksStrokeRelayoutLayout_sr_stroke_width, 0);
        // Defaults: no corners, no stroke, and a white stroke color if a width is set later.
        strokeColor = ta.getColor(R.styleable.BricksStrokeRelayoutLayout_sr_stroke_color, Color.WHITE);
        ta.recycle();
    }

    //清除重新绘制的Path
    private void clearRule() {
        mClipPath = null;
        strokePaint = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Both cached objects depend on size (the clip path on the bounds, the gradient on the
        // height), so they are rebuilt on the next draw.
        clearRule();
    }

    @Override
    public void draw(Canvas canvas) {
        mBounds.set(0, 0, getWidth(), getHeight());
        //重新设置裁剪区域
        if (isRadiusChange) {
            // Per-corner mode rebuilds the clip path every frame; uniform mode reuses the cached
            // path until clearRule drops it.
            tryMakeRadiusClipPath(mBounds);
        } else {
            tryMakeClipPath(mBounds);
        }
        try {
            // mClipPath is null when the radii are zero or the view is empty, and content is then
            // drawn unclipped.
            if (mClipPath != null) {
                canvas.save();
                canvas.clipPath(mClipPath);
                super.draw(canvas);
                canvas.restore();
            } else {
                super.draw(canvas);
            }

            if (isRadiusChange) {
                drawRadiusStrokeIfNeed(canvas, mBounds);
            } else {
                drawStrokeIfNeed(canvas, mBounds);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 绘画边框
    private void drawRadiusStrokeIfNeed(Canvas canvas, RectF bounds) {
        // Corners may be zero here (square corners), unlike the clip path, which needs all four
        // above zero.
        if (strokeWidth > 0 && bounds != null && cornerRadiusTopLeft >= 0 && cornerRadiusTopRight >= 0 && cornerRadiusBottomRight >= 0 && cornerRadiusBottomLeft >= 0) {
            ensureStrokePaint();
            if (strokePaint != null) {
                // The stroke is centred on the path, so insetting by half its width keeps it
                // inside the view: width 4 on a 100px-wide view gives a rect from 2 to 98, painted
                // from 0 to 100.
                float halfBorder = strokeWidth / 2f;
                //描边区域修正
                mTemp.top = bounds.top + halfBorder;
                mTemp.bottom = bounds.bottom - halfBorder;
                mTemp.left = bounds.left + halfBorder;
                mTemp.right = bounds.right - halfBorder;
                Path path = new Path();
                // The radii array holds x,y pairs in the order top-left, top-right, bottom-right,
                // bottom-left, so each corner is circular.
                path.addRoundRect(mTemp, new float[]{cornerRadiusTopLeft, cornerRadiusTopLeft, cornerRadiusTopRight, cornerRadiusTopRight, cornerRadiusBottomRight, cornerRadiusBottomRight, cornerRadiusBottomLeft, cornerRadiusBottomLeft}, Path.Direction.CW);
                //修正裁剪区域
                canvas.save();
                // mClipPath, when it was built earlier in this same draw, trims the outer edge of
                // the stroke to the clip shape.
                if (mClipPath != null) {
                    canvas.clipPath(mClipPath);
                }
                //开始绘制
                canvas.drawPath(path, strokePaint);
                canvas.restore();
            }
        }
    }

    // 绘画边框
    private void drawStrokeIfNeed(Canvas canvas, RectF bounds) {
        if (strokeWidth > 0 && bounds != null && cornerRadius >= 0) {
            ensureStrokePaint();
            if (strokePaint != null) {
                float halfBorder = strokeWidth / 2f;
                //描边区域修正
                mTemp.top = bounds.top + halfBorder;
                mTemp.bottom = bounds.bottom - halfBorder;
                mTemp.left = bounds.left + halfBorder;
                mTemp.right = bounds.right - halfBorder;
                //开始绘制
                canvas.drawRoundRect(mTemp, cornerRadius, cornerRadius, strokePaint);
            }
        }
    }

    private void ensureStrokePaint() {
        if (strokePaint != null) return;

        int w = getWidth();
        int h = getHeight();
        // Leaving strokePaint null makes both stroke methods draw nothing; the paint is tried
        // again on later draws.
        if (strokeWidth <= 0 || w <= 0 || h <= 0) {
            return;
        }
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        if (gradientColors != null && gradientColors.length >= 2) {
            // The gradient runs from y=0 to the view height with evenly spaced colors (null
            // positions); CLAMP extends the end colors beyond that range.
            LinearGradient linearGradient = new LinearGradient(0, 0, 0, h, gradientColors, null, Shader.TileMode.CLAMP);
            strokePaint.setShader(linearGradient);
        } else {
            strokePaint.setColor(strokeColor);
        }
    }

    //创建裁剪区域
    private void tryMakeRadiusClipPath(RectF bounds) {
        mClipPath = null;
        // All four radii must be positive; if any is zero no clip is made, though the stroke can
        // still be drawn.
        if ((bounds.width() > 0 && bounds.height() > 0) && cornerRadiusTopLeft > 0 && cornerRadiusTopRight > 0 && cornerRadiusBottomRight > 0 && cornerRadiusBottomLeft > 0) {
            mClipPath = new Path();
            mClipPath.addRoundRect(bounds, new float[]{cornerRadiusTopLeft, cornerRadiusTopLeft, cornerRadiusTopRight, cornerRadiusTopRight, cornerRadiusBottomRight, cornerRadiusBottomRight, cornerRadiusBottomLeft, cornerRadiusBottomLeft}, Path.Direction.CW);
        }
    }

    private void tryMakeClipPath(RectF bounds) {
        // Builds only when nothing is cached, so a new cornerRadius takes effect only after
        // clearRule.
        if (mClipPath == null && (bounds.width() > 0 && bounds.height() > 0) && cornerRadius > 0) {
            mClipPath = new Path();
            mClipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Fires before children see the event, whether or not they consume it; getAction() equals
        // ACTION_DOWN only for the first pointer of a gesture.
        if (mListener != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            mListener.onTouchDown();
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * The paint is not cleared, so stroke width and color stay as they were; the new radii take
     * effect because per-corner paths are rebuilt on every draw.
     */
    public void setCornerRadius(Float cornerRadiusTopLeft, Float cornerRadiusTopRight, Float cornerRadiusBottomRight, Float cornerRadiusBottomLeft) {
        isRadiusChange = true;
        this.cornerRadiusTopLeft = cornerRadiusTopLeft;
        this.cornerRadiusTopRight = cornerRadiusTopRight;
        this.cornerRadiusBottomRight = cornerRadiusBottomRight;
        this.cornerRadiusBottomLeft = cornerRadiusBottomLeft;
        invalidate();
    }

    public void setListener(OnReceiveTouchListener listener) {
        this.mListener = listener;
    }

    /**
     * Callback for the start of each touch gesture on this layout or its children.
     */
    public interface OnReceiveTouchListener {
        void onTouchDown();
    }
}
