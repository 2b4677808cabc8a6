/*
 * Draws a dashed circle inside a view, sized to the view's shorter side and centred along the
 * longer one. During measuring, the dash intervals are recomputed so that a whole number of
 * dash-plus-gap pairs fits exactly around the circumference. Drawing then strokes an oval inset by
 * half the stroke width. initAttr swaps the base dash effect for a CircleDashEffect, which the
 * cast in onMeasure relies on.
 */
package cn.ixtanix.uikit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class DashedCircleLine extends BaseDashedLine {
    private static transient ISurgeon $surgeonFlag;

    private RectF mRectF = new RectF();

    public class CircleDashEffect extends BaseDashedLine.DashEffectBase {
        private static transient ISurgeon $surgeonFlag;

        public CircleDashEffect(int dashWidth, int dashGap, int offset) {
            super(dashWidth, dashGap, offset);
        }

        /**
         * The circle's diameter is the shorter side minus the stroke width, so length is its
         * circumference. That length is split into a rounded count of parts, and each part is
         * divided into dash and gap in the configured ratio. Example: a 100x120 view with stroke
         * 4, dash 6 and gap 4 gives diameter 96, length 301.59, 30 parts of 10.05, and intervals
         * 6.03 and 4.02.
         */
        static void updateDashEffect(CircleDashEffect circleDashEffect, int viewWidth, int viewHeight, float strokeWidth) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{circleDashEffect, viewWidth, viewHeight, strokeWidth});
                return;
            }
            float radius = Math.min(viewWidth, viewHeight);
            radius -= strokeWidth;
            float length = (float) (Math.PI * radius);
            float parts = Math.round(length / (circleDashEffect.dashGap + circleDashEffect.dashWidth));
            length /= parts;
            float sumParts = circleDashEffect.dashWidth + circleDashEffect.dashGap;
            float[] intervals = {length * circleDashEffect.dashWidth / sumParts, length * circleDashEffect.dashGap / sumParts};
            float offset = circleDashEffect.offset;
            circleDashEffect.dashPathEffect = new DashPathEffect(intervals, offset);
        }
    }

    public DashedCircleLine(Context context) {
        super(context);
        init();
    }

    public DashedCircleLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        }
    }

    @Override
    protected void initAttr(TypedArray array) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, array});
            return;
        }
        // 使用圆时，子类需要支持虚线为圆点使用圆的提供的dashEffect对象
        mDashEffect = new CircleDashEffect(mDashEffect.dashWidth, mDashEffect.dashGap, mDashEffect.offset);
    }

    @Override
    protected void onDrawDash(Canvas canvas, Paint paint, float strokeWidth) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, canvas, paint, strokeWidth});
            return;
        }
        int width = getWidth();
        int height = getHeight();
        int min = Math.min(width, height);

        // A negative stroke becomes 0. A stroke over half the shorter side is capped at half,
        // which draws a filled disc; for example stroke 40 on a 60 px side becomes 30.
        if (strokeWidth < 0) {
            strokeWidth = 0;
        } else if (strokeWidth * 2 > min) {
            // 最大就是一个填充了，再大多余了。而且绘制会有问题
            strokeWidth = min / 2f;
        }
        paint.setStrokeWidth(strokeWidth);

        // The rectangle is inset by half the stroke so the stroke stays inside the centred square.
        // Example: 100x60 with stroke 10 gives left 25, top 5, right 75, bottom 55, a 50 px
        // circle.
        strokeWidth /= 2;
        mRectF.top = (height - min) / 2f + strokeWidth;
        mRectF.left = (width - min) / 2f + strokeWidth;
        mRectF.bottom = (height + min) / 2f - strokeWidth;
        mRectF.right = (width + min) / 2f - strokeWidth;
        canvas.drawOval(mRectF, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, widthMeasureSpec, heightMeasureSpec});
            return;
        }
        // Uses the measure-spec sizes and the same stroke clamp as onDrawDash, so the computed
        // intervals match the circle that is drawn.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        int min = Math.min(viewWidth, viewHeight);
        float strokeWidth = mStrokeWidth;
        if (strokeWidth < 0) {
            strokeWidth = 0;
        } else if (strokeWidth * 2 > min) {
            // 最大就是一个填充了，再大多余了。而且绘制会有问题
            strokeWidth = min / 2f;
        }
        CircleDashEffect.updateDashEffect((CircleDashEffect) mDashEffect, viewWidth, viewHeight, strokeWidth);
    }
}
