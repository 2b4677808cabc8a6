/*
 * Image view that clips its drawing to a rounded rectangle covering its measured size. Its
 * per-corner radii default to 6 dp on the bottom-left corner only.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.DensityUtil5;

public class ShapedImageView extends AppCompatImageView {
    private Path mPath;
    /**
     * Eight values, an x and a y radius per corner, in the order Path.addRoundRect reads them:
     * top-left, top-right, bottom-right, bottom-left.
     */
    private float[] mRadius = new float[8];
    private RectF rectF;

    public ShapedImageView(Context context) {
        super(context);
        init(null);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ShapedImageView(Context context, AttributeSet attrs, int deftype) {
        super(context, attrs, deftype);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // 启用硬件加速
        // 第一个参数:设置我们自定义类型的渲染形式
        // 第二个参数:设置我们自定义view的Paint的显示样式
        setLayerType(LAYER_TYPE_HARDWARE, null);
        mPath = new Path();
        // Only the last pair is non-zero, so only the bottom-left corner is rounded, for example
        // 12 px at density 2.
        mRadius = new float[]{0f, 0f, 0f, 0f, 0f, 0f,
                DensityUtil5.INSTANCE.dpToPxInt(getContext(), 6), DensityUtil5.INSTANCE.dpToPxInt(getContext(), 6)};
        rectF = new RectF(0f, 0f, 0f, 0f);
    }

    /**
     * Replaces the radii and redraws. The array needs at least eight values, or addRoundRect
     * throws.
     */
    public void setRadius(float[] radius) {
        this.mRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rectF.right = getMeasuredWidth();
        rectF.bottom = getMeasuredHeight();
        mPath.reset();
        mPath.addRoundRect(rectF, mRadius, Path.Direction.CW);
        // Clipping before super.onDraw cuts off image pixels outside the rounded path. A 100 x 50
        // view clips to the rect from (0,0) to (100,50).
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            rectF.right = width;
            rectF.bottom = height;
        }
    }

}
