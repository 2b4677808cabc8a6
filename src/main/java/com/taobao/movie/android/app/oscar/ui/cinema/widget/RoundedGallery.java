/*
 * Draws a Gallery as a cover flow in which each child shrinks, and can also fade, the farther its
 * center sits from the gallery's content center. getChildTransformation works out a scale matrix
 * and an alpha for each child from that distance. drawChild applies them to the canvas around the
 * child's own position before the normal Gallery draw. The scale never drops below mScale, and the
 * boolean from getChildTransformation tells drawChild whether the child sits at that floor so it
 * can change the child's padding. Flings are slowed to half speed, and each method first hands its
 * call to surgeon$dispatch when InstrumentAPI.support reports its key.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.orange.ConfigUtil;

import unnamed.DensityUtil4;
import unnamed.FloatMath;

public class RoundedGallery extends Gallery {
    private static transient ISurgeon $surgeonFlag;
    private final Transformation mMyChildTransformation = new Transformation();
    private Matrix mMatrix = new Matrix();
    /**
     * Minimum child scale: getChildTransformation clamps to it, and drawChild uses it to work out
     * the padding offset.
     */
    private float mScale = 0.91f;
    /**
     * The center of this Coverflow.
     */
    private int mCoveflowCenter;
    /**
     * Base horizontal padding for each child, 4.5dp converted to pixels once when the view is
     * built.
     */
    private int mScalePadding = DensityUtil4.dpToPx(4.5f);
    public boolean enableAlpha;

    public RoundedGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fading is on only when the config value is exactly "true", and it is read only here, so
        // a config change takes effect only in a newly built gallery.
        enableAlpha = TextUtils.equals("true", ConfigUtil.getConfigCenterString("schedule_gallery_alpha_switch", "false"));
    }

    /**
     * Get the center of the Coverflow
     */
    private int getCenterOfCoverflow() {
        ISurgeon surgeon = $surgeonFlag;
        // Half of the width left after both paddings, with the left padding not added back. For
        // example, 1080 wide with 20px padding on each side gives 520.
        return InstrumentAPI.support(surgeon, "3") ? ((Integer)surgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : ((getWidth() - getPaddingLeft()) - getPaddingRight()) / 2;
    }

    /**
     * Get the center of the `View`.
     * @param view The view to get the center coord
     */
    private static int getCenterOfView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        // Horizontal center in the parent's coordinates, for example left 300 and width 200 give
        // 400.
        return InstrumentAPI.support(surgeon, "1") ? ((Integer)surgeon.surgeon$dispatch("1", new Object[]{view})).intValue() : view.getLeft() + view.getWidth() / 2;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return ((Boolean)surgeon.surgeon$dispatch("8", new Object[]{this, canvas, child, drawingTime})).booleanValue();
        }
        // The save count lets restoreToCount below undo both the matrix and any alpha layer in one
        // call.
        int i = canvas.save();
        // Fills the reused mMyChildTransformation, and f is true when the child is larger than the
        // minimum scale.
        boolean f = this.getChildTransformation(child, this.mMyChildTransformation);

        // 对view进行位移
        int t = child.getTop();
        int l = child.getLeft();
        // The matrix scales about the origin, so it is applied in the child's local frame by
        // moving to its top-left, concatenating, and moving back.
        canvas.translate(l, t);
        canvas.concat(this.mMyChildTransformation.getMatrix());
        canvas.translate(-l, -t);

        if (enableAlpha) {
            // Alpha in 0..1 becomes 0..255, for example 0.8 gives 204. The layer covers the
            // child's bounds and is removed by restoreToCount.
            canvas.saveLayerAlpha(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), (int) (this.mMyChildTransformation.getAlpha() * 255), Canvas.ALL_SAVE_FLAG);
        }

        // 对view的Padding进行修改
        float width = child.getWidth();
        // Half the width a child loses at minimum scale, truncated to an int: a child 200px wide
        // gives 200 * 0.09 / 2 = 9.
        int offset = (int) (width * (1 - this.mScale) / 2);
        // A child at the scale floor gets mScalePadding minus offset on both sides, and any larger
        // child gets plain mScalePadding.
        child.setPadding(this.mScalePadding - (!f ? offset : 0), 0, this.mScalePadding - (!f ? offset : 0), 0);

        boolean r = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(i);

        return r;
    }

    protected boolean getChildTransformation(View child, Transformation t) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return ((Boolean)surgeon.surgeon$dispatch("5", new Object[]{this, child, t})).booleanValue();
        }
        mCoveflowCenter = getCenterOfCoverflow();
        int childCenter = getCenterOfView(child);

        t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);

        // 缩放的大小, 1 ~ mScale
        float valScale = 1.0f - Math.abs(((mCoveflowCenter - childCenter) * 1.0f / mCoveflowCenter) * 0.7f);
        valScale = valScale < mScale ? mScale : valScale;

        // 透明度的大小
        float alpha = FloatMath.scaleWithOffset(valScale, .8f, 2.5f, 0.5f);
        // Children above 0.95 scale are fully opaque, so a child near the center is never faded.
        alpha = valScale > 0.95f ? 1 : alpha;

        // view变换（位移缩放的配置）
        Matrix s0 = t.getMatrix();
        t.setAlpha(alpha);

        int h = child.getHeight();
        int w = child.getWidth();
        mMatrix.reset();
        mMatrix.setScale(valScale, valScale);
        // The x shift centers the shrunken child horizontally and the y shift keeps its bottom
        // edge in place. For example, w 200, h 100 and scale 0.93 give shifts of 7 and 7.
        mMatrix.postTranslate(w * (1 - valScale) / 2, h * (1 - valScale / 1f));

        float[] f = new float[9];
        mMatrix.getValues(f);

        // t was cleared above, so its matrix ends up equal to mMatrix.
        s0.postConcat(mMatrix);

        // False only at the clamp value, which drawChild takes as the signal to subtract the
        // offset from the padding.
        return valScale > mScale;
    }

    @Override
    protected void onFinishInflate() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        super.onFinishInflate();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Boolean)surgeon.surgeon$dispatch("4", new Object[]{this, e1, e2, Float.valueOf(velocityX), Float.valueOf(velocityY)})).booleanValue();
        }
        //*8 设置快速滑动一次滑动的距离, 随着8变大，一次滑动的距离变小
        return super.onFling(e1, e2, velocityX * 4 / 8, velocityY * 4 / 8);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)});
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw), Integer.valueOf(oldh)});
        } else {
            // Caches the new center, although getChildTransformation recomputes it on every child
            // draw anyway.
            mCoveflowCenter = getCenterOfCoverflow();
            super.onSizeChanged(w, h, oldw, oldh);
        }
    }

}
