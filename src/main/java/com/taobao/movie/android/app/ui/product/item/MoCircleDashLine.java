/*
 * View that draws a column or row of evenly spaced filled circles as a dotted line along its long
 * axis. onMeasure derives the radius, count, gap and offset from the measured size and stores them
 * in fields that onDraw reads, so drawing depends on measurement having run. The orientation
 * defaults to vertical. setOrientation and setCircleDashColor only store values: they trigger no
 * remeasure or redraw and do not touch the paint, which keeps the white chosen in init because the
 * colour field is still 0 at that point.
 */
package com.taobao.movie.android.app.ui.product.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class MoCircleDashLine extends View{
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private int mOrientation = VERTICAL;
    private Paint mPaint;
    private int mDashCircleRidus;
    private int mCircleNum;
    private int mSpace;
    private int mOffSet;
    private int mMeasuredHeight;
    private int mMeasuredWidth;
    private int mCircleDashColor;

    public MoCircleDashLine(Context context) {
        this(context, null);
    }

    public MoCircleDashLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoCircleDashLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        int circleDashColor = getCircleDashColor();
        if(circleDashColor == 0){
            circleDashColor = Color.WHITE;
        }
        mPaint.setColor(circleDashColor);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public int getCircleDashColor() {
        return mCircleDashColor;
    }

    public int getOrientation() {
        return mOrientation;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is 0 until measurement has run, or when the view has no width or height.
        if(mPaint == null || mDashCircleRidus <= 0){
            return;
        }
        for (int i = 0; i < mCircleNum; i++) {
            int x,y;
            if(mOrientation == VERTICAL){
                // The radius equals the width and the centre sits on the right edge, so only the
                // left half of each circle lies inside the view.
                x = mMeasuredWidth;
                y = mOffSet + mSpace / 2 + mDashCircleRidus + (mDashCircleRidus*2 + mSpace) * i;
            }else{
                x = mOffSet + mSpace / 2 + mDashCircleRidus + (mDashCircleRidus*2 + mSpace) * i;
                // Like the vertical case, the centre is on the bottom edge, so only the upper half
                // of each circle shows.
                y = mMeasuredHeight;
            }
            canvas.drawCircle(x,y,mDashCircleRidus,mPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mMeasuredHeight = getMeasuredHeight();
        mMeasuredWidth = getMeasuredWidth();
        if(getOrientation() == VERTICAL){
            // Example: width 2 and height 50 give radius 2, count 50 / 8 = 6, circles 24 high, gap
            // (50 - 24) / 6 = 4 and offset 50 - 8 * 6 = 2, so the first centre is at y 2 + 2 + 2 =
            // 6.
            mDashCircleRidus = mMeasuredWidth;
            mCircleNum = mMeasuredHeight / (mDashCircleRidus*2*2);
            int needHeight = mDashCircleRidus*2*mCircleNum;//所有小圆总高度
            // The count is 0 when the length is less than four radii. The guard avoids dividing by
            // zero, leaving the gap and offset as they were, and onDraw then draws nothing.
            if(mCircleNum > 0){
                mSpace = (mMeasuredHeight - needHeight)/mCircleNum;
                mOffSet = mMeasuredHeight - (mDashCircleRidus*2 + mSpace)*mCircleNum;
            }
        }else{
            mDashCircleRidus = mMeasuredHeight;
            mCircleNum = mMeasuredWidth / (mDashCircleRidus*2*2);
            int needWidth = mDashCircleRidus*2*mCircleNum;//所有小圆总宽度
            if(mCircleNum > 0){
                mSpace = (mMeasuredWidth - needWidth)/mCircleNum;
                // Here the remainder left by integer division is split between both ends, while
                // the vertical case adds all of it to the start.
                mOffSet = (mMeasuredWidth - (mDashCircleRidus*2 + mSpace)*mCircleNum)/2;
            }
        }
    }

    public void setCircleDashColor(int circleDashColor) {
        this.mCircleDashColor = circleDashColor;
    }

    public void setOrientation(int orientation) {
        this.mOrientation = orientation;
    }
}
