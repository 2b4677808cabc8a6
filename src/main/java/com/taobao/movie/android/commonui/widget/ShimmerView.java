package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class ShimmerView extends View {
	private int viewHeight = 0;
	private int offset = 0;
	private Paint paint;
	private LinearGradient gradient;
	private Matrix matrix;
	private int duration = 100;
	//默认灯光颜色
	private int[] colors = new int[] { 0xFFFF2C43, 0xFF6088AB, 0xFF069DC8, 0xFF6088AB, 0xFFFF2C43 };
	//默认灯光位置
	private float[] positions = new float[] { 0f, 0.25f, 0.5f, 0.75f, 1.0f };

	public ShimmerView(Context context) {
		super(context);
	}

	public ShimmerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShimmerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}
	
	
	/**
	 * 初始化色彩序列与位置
	 * @param colors 色彩序列
	 * @param positions 色彩位置
	 */
	public void init(int[] colors, float[] positions){
		// Takes effect only before the first size change with a non-zero height, because the
		// gradient is built once from these arrays.
		this.colors = colors;
		this.positions = positions;
	}
	
	/**
	 * 设置动画时间（速度）
	 * @param duration 移动一次所用时间
	 */
	public void setDuration(int duration){
		this.duration = duration;
	}
	
	/**
	 * 初始化渐变色
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Built once only; later size changes keep the first height.
		if (viewHeight == 0) {
			viewHeight = getMeasuredHeight();
			if (viewHeight > 0) {
				// The gradient covers the area between 0 and
				// the height of the view and repeats beyond it.
				gradient = new LinearGradient(0, 0, 0, viewHeight,colors, positions, Shader.TileMode.REPEAT);
				// Now that we have a shader to work with let's create our
				// matrix for moving the gradient.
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
		if (matrix != null) {
			// Move the gradient down a tenth of the height per frame and
			// restart one height above the view after two heights.
			offset += viewHeight/10;
			// With a height of 100, offset steps by 10 from -100 to past 200. Below a height of 10
			// the step is 0, so the gradient never moves.
			if (offset > viewHeight * 2) {
				offset = -viewHeight;
			}
			matrix.setTranslate(0, offset);
			gradient.setLocalMatrix(matrix);

			if (paint == null) {
				// Create a paint that we will use to draw
				// the gradient to the canvas.
				paint = new Paint();
			}
			// Set our shader to the paint
			paint.setShader(gradient);

			// Fill the whole canvas with the gradient.
			canvas.drawPaint(paint);

			// Keep animating
			postInvalidateDelayed(duration);
		}
	}
}
