/*
 * Horizontal LinearLayout that, after its children are drawn, paints a coupon-style notch over
 * them. The notch is two filled circles centred a quarter of the way across and pushed just past
 * the top and bottom edges, each outlined by a stroke, with a vertical dashed line between them.
 * Colours come only from setStrokeAndCircleColor, which stores them and requests a redraw, so
 * until it is called all three are 0. One Paint is reused for every shape, so dispatchDraw sets
 * its path effect, style, colour and alpha again before each one.
 */
package com.taobao.movie.android.app.ui.product.item;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.DensityUtil4;

public class CouponLinearLayout extends LinearLayout {
    private Path mPath;
    private DashPathEffect mDashPathEffect;
    private Paint mPaint;
    private int radius;
    private int mStrokeColor;
    private int mCircleColor;
    private int mDashColor;

    private boolean needAlphaStrokeAndCircle = false;

    private int circleDiff = 0;

    public CouponLinearLayout(Context context) {
        super(context);
        init();
    }

    public CouponLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        radius = DensityUtil4.dp2px(6.5f);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(DensityUtil4.dp2pxFloat(0.5f));
        mPaint.setStyle(Paint.Style.STROKE);
        mPath = new Path();
        float[] value = new float[]{10, 5};     // 点与间隙
        mDashPathEffect = new DashPathEffect(value, 0);     //第二个参数表示 offset 偏移
        // Circle centres sit 1.5dp outside the bounds, so only a cap of each 6.5dp circle shows
        // inside the view.
        circleDiff = DensityUtil4.dp2px(1.5f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after super puts the circles and dash on top of the child views.
        super.dispatchDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        if (height <= 0 || width <= 0) {
            return;
        }
        // For example, a width of 400 gives an x of 100 for both circles and the dash.
        int pathX = width / 4;
        // Clears the dash effect left on the shared paint by the previous frame, or the circles
        // would be drawn dashed.
        mPaint.setPathEffect(null);
        //画圆
        int circleColor = getCircleColor();
        mPaint.setAlpha(0xFF);
        mPaint.setColor(circleColor);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(pathX, 0 - circleDiff, radius, mPaint);
        canvas.drawCircle(pathX, height + circleDiff, radius, mPaint);

        int strokeColor = getStrokeColor();//圆周颜色

        if (needAlphaStrokeAndCircle) {
            mPaint.setAlpha(0x00);
        } else {
            mPaint.setAlpha(0xFF);
        }
        // setColor also replaces the alpha, so this line decides the outline's real opacity:
        // masking off the top byte makes the outline fully transparent when the flag is set,
        // otherwise the stroke colour's own alpha applies.
        mPaint.setColor(needAlphaStrokeAndCircle ? (strokeColor & 0x00FFFFFF) : strokeColor);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(pathX, 0 - circleDiff, radius, mPaint);
        canvas.drawCircle(pathX, height + circleDiff, radius, mPaint);
        //画虚线
        mPaint.setColor(getDashColor());
        // Set after setColor so the dash always ends up at alpha 0xCC, whatever alpha the dash
        // colour carries.
        mPaint.setAlpha(0xCC);
        mPaint.setPathEffect(mDashPathEffect);
        mPath.reset();  //置空
        // The dash runs from a fifth to four fifths of the height, using integer steps: a height
        // of 99 gives 19 to 76.
        mPath.moveTo(pathX, height / 5);
        mPath.lineTo(pathX, height / 5 * 4);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setStrokeAndCircleColor(int stroke_color, int circle_color, int dashColor, boolean needAlphaStrokeAndCircle) {
        this.mStrokeColor = stroke_color;
        this.mCircleColor = circle_color;
        this.mDashColor = dashColor;
        this.needAlphaStrokeAndCircle = needAlphaStrokeAndCircle;
        // postInvalidate schedules the redraw and can be called off the UI thread.
        postInvalidate();
    }

    private int getStrokeColor() {
        return mStrokeColor;
    }

    private int getCircleColor() {
        return mCircleColor;
    }

    private int getDashColor() {
        return mDashColor;
    }
}
