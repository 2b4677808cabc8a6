/*
 * Draws a TextView's text with a moving linear-gradient light band. onSizeChanged builds the
 * gradient and its matrix once, on the first size with a positive height, from the colors and
 * positions held at that moment, so init must come before layout for its colors to take effect.
 * Each onDraw while animating shifts the gradient along the current orientation and schedules the
 * next frame after duration milliseconds.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShimmerTextView extends TextView{
    public enum ShimmerOrientation {horizontal, vertical}
    
    private int viewWidth = 0;
    /**
     * Also acts as a build-once flag: after it turns positive, onSizeChanged never rebuilds the
     * gradient.
     */
    private int viewHeight = 0;
    private int offset = 0;
    private LinearGradient gradient;
    private Matrix matrix;
    private ShimmerOrientation orientation = ShimmerOrientation.vertical;
    private int duration = 200;
    private Paint paint;
    private int rate = 0;
    /**
     * Each frame advances the offset by the current size divided by this; rate is subtracted every
     * frame, and values outside 5 to 20 snap back to 10.
     */
    private int stepDivisor = 10;
    private boolean animating = true;
    //默认灯光颜色
    private int[] colors = new int[] { 0xFFFF2C43, 0xFF069DC8, 0xFFFF2C43 };
    //默认灯光位置
    private float[] positions = new float[] { 0f, 0.5f, 1.0f };

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * 初始化色彩序列与位置
     * 
     * @param colors 色彩序列
     * @param positions 色彩位置
     * @param orientation 光照方向
     */
    public void init(int[] colors, float[] positions, ShimmerOrientation orientation){
    	this.colors = colors;
    	this.positions = positions;
    	this.orientation = orientation;
    }
    
    public void setDuration(int duration){
    	this.duration = duration;
    }
    
    public void setmAnimating(boolean animating){
    	this.animating = animating;
    }
    
    public void setRate(int rate){
    	this.rate = rate;
    }
    /**
     * 初始化渐变色
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    	super.onSizeChanged(w, h, oldw, oldh);
    	if(viewHeight == 0){
    		viewWidth = getMeasuredWidth();
    		viewHeight = getMeasuredHeight();
    		if(viewHeight > 0){
	    		paint = getPaint();
	    		// The gradient spans corner to corner and repeats, so shifting it along either
	    		// axis keeps the text covered.
	    		gradient = new LinearGradient(0, 0, viewWidth, viewHeight,
	    				colors, positions, Shader.TileMode.REPEAT);
	    		paint.setShader(gradient);
	    		matrix = new Matrix();
    		}
    	}
    }
    /**
     * 上下光照
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int currentSize = 0;
        if(orientation == ShimmerOrientation.vertical){
        	currentSize = viewHeight;
        }else{
        	currentSize = viewWidth;
        }
        if (animating && matrix != null) {
        	// Example with rate 2 and height 60: divisors 8, 6, then 4 resets to 10, giving steps
        	// 7, 10, 6.
        	stepDivisor -= rate;
        	if(stepDivisor < 5){
        		stepDivisor = 10;
        	}else if(stepDivisor > 20){
        		stepDivisor = 10;
        	}
            offset += currentSize/stepDivisor;
            // Past the full size the band restarts one size before the view.
            if (offset > currentSize) {
                offset = -currentSize;
            }
            if(orientation == ShimmerOrientation.vertical){
            	matrix.setTranslate(0, offset);
            }else{
            	matrix.setTranslate(offset, 0);
            }
            
            gradient.setLocalMatrix(matrix);
            // The loop runs only while animating; setmAnimating does not invalidate, so turning it
            // back on waits for another redraw.
            postInvalidateDelayed(duration);
        }
    }
}
