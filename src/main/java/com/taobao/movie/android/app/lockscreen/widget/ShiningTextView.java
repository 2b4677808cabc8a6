/*
 * Text view that sweeps a light band across its text. A horizontal gradient from dark grey to
 * light grey and back is set as the paint shader, and each draw moves it a step to the right and
 * asks for another draw. The gradient width starts from the text size and is rebuilt at two thirds
 * of the view width whenever the size changes.
 */
package com.taobao.movie.android.app.lockscreen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.taobao.movie.android.commonui.widget.MIconfontTextView;

public class ShiningTextView extends MIconfontTextView {

    /**
     * Progress step per frame on a 0 to 100 scale; at 0.9, one full sweep takes about 112 frames.
     */
    private static final float SPEED = 0.9f;//每帧进度速率
    private float mCount = 0;
    private Shader mShader;
    private Matrix matrix;

    //在颜色数组的首位和末尾都添加同一个颜色
    private int[] mColors = new int[]{Color.parseColor("#ff606060"), Color.parseColor("#ffececec"), Color.parseColor("#ff606060")};//颜色
    /**
     * Replaced in onSizeChanged; onDraw reads it to work out the sweep offset.
     */
    private float shaderWidth = 0;

    public ShiningTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public ShiningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ShiningTextView(Context context) {
        super(context);
        initView(context, null);
    }

    private void initView(Context context, AttributeSet attributeSet) {
        // The starting width is the text size times the three colours, for example 14px text gives
        // 42px, until onSizeChanged replaces it.
        shaderWidth = getPaint().getTextSize() * mColors.length;
        mShader = new LinearGradient(
                0,
                0,
                shaderWidth,
                0,
                mColors,
                null,
                Shader.TileMode.CLAMP);
        matrix = new Matrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        matrix.reset();
        //控制X轴平移
        matrix.postTranslate(mCount * (getWidth() + shaderWidth * 1.5f) / 100 - shaderWidth * 1.5f, 0);
        mShader.setLocalMatrix(matrix);
        getPaint().setShader(mShader);
        // The modulo wraps progress back near 0 after it passes 100, which restarts the sweep.
        mCount = (mCount + SPEED) % 100;
        // Invalidating from onDraw keeps the view redrawing for as long as it is drawn.
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the shader is rebuilt here, because onDraw resets and reapplies the matrix on every
        // frame.
        shaderWidth = w * 2 / 3.0f;
        mShader = new LinearGradient(
                0,
                0,
                shaderWidth,
                0,
                mColors,
                null,
                Shader.TileMode.CLAMP);
    }
}
