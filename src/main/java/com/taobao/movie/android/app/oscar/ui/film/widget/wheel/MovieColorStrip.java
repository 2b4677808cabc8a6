/*
 * Draws three filled circles around one centre, in order outer, middle and inner, each painting
 * over the one before; the outer and inner use a plain opaque paint and the middle uses a sweep
 * gradient. Sizes come from dimension resources in init, which every constructor calls. As a
 * RotateListener it keeps the last angle from onRotate and redraws, and onDraw turns only the
 * gradient's local matrix by that angle plus a fixed offset, so the colours spin while the circles
 * stay still.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.taobao.movie.android.R;

import unnamed.RotateListener;

public class MovieColorStrip extends View implements RotateListener{
    public static final String TAG = MovieColorStrip.class.getSimpleName();
    private Context context;

    private Paint cyclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint outerCyclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint innerCyclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int outerCycleRadius;
    private int outerCycleWidth;
    private int cycleRadius;
    private int cycleWidth;
    private int innerCycleRadius;
    private int innerCycleWidth;

    private int centerX;
    private int centerY;
    /**
     * Null until the first onDraw; a non-null value also means centerX and centerY have been
     * computed.
     */
    private Shader shader;
    private Matrix matrix = new Matrix();

    /**
     * Last angle from onRotate, in degrees, as Matrix.setRotate expects.
     */
    private float rotation;
    /**
     * Degrees added to every rotation, so at rotation 0 the gradient is already turned 30 degrees.
     */
    private float angleOffset = 30;

    public MovieColorStrip(Context context) {
        super(context);
            init(context);
    }

    public MovieColorStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
            init(context);
    }

    public MovieColorStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
            init(context);
    }

    @Override
    public void onRotate(float degree) {
            // Only stores the angle; onDraw applies it, and invalidate schedules that redraw.
            this.rotation = degree;
            invalidate();
    }

        /**
         * Reads pixel sizes from resources; onDraw needs outerCycleRadius before the first draw,
         * because it places the centre from it.
         */
        public void init(Context context){
            this.context = context;

            cycleRadius=getResources().getDimensionPixelSize(R.dimen.wheel_radius);
            cycleWidth=getResources().getDimensionPixelSize(R.dimen.wheel_width);

            outerCycleWidth=getResources().getDimensionPixelSize(R.dimen.wheel_outer_cycle_width);
            outerCycleRadius=getResources().getDimensionPixelSize(R.dimen.wheel_outer_cycle_radius);
            innerCycleWidth=getResources().getDimensionPixelSize(R.dimen.wheel_inner_cycle_width);
            innerCycleRadius=getResources().getDimensionPixelSize(R.dimen.wheel_inner_cycle_radius);

            outerCyclePaint.setColor(0xFF000000);
            outerCyclePaint.setStrokeWidth(outerCycleWidth);
            innerCyclePaint.setColor(0xFF000000);
            innerCyclePaint.setStrokeWidth(innerCycleWidth);

            log("init outerCycleWidth="+outerCycleWidth);
            log("init outerCycleRadius="+outerCycleRadius);

            log("init cycleWidth="+cycleWidth);
            log("init cycleRadius="+cycleRadius);

            log("init innerCycleWidth="+innerCycleWidth);
            log("init innerCycleRadius="+innerCycleRadius);
        }

    @Override
    protected void onDraw(Canvas canvas) {
        matrix.reset();


        // The centre is taken from the width at the first draw only, so later size changes don't
        // move the circles or the gradient.
        if(shader==null){
            centerX = getWidth() / 2;
            // Putting the centre one outer radius down makes the outer circle's top touch the
            // view's top edge.
            centerY = outerCycleRadius;

            log("init centerX="+centerX);
            log("init centerY="+centerY);

            // Seven evenly spaced stops (null positions) sit 60 degrees apart and alternate two
            // colours, with the same colour at 0 and 360 so the sweep has no seam.
            shader = new SweepGradient(centerX, centerY, new int[] { 0xFFF64666, 0xFF0296FF,
                    0xFFF64666, 0xFF0296FF, 0xFFF64666, 0xFF0296FF, 0xFFF64666 }, null);
            cyclePaint.setShader(shader);
        }

        // Rotating about the circle centre keeps the gradient centred; for example onRotate(15)
        // gives a 45-degree turn.
        matrix.setRotate(rotation + angleOffset, centerX, centerY);

        shader.setLocalMatrix(matrix);

        // Order matters: the gradient circle covers the middle of the outer one, and the inner
        // circle covers the middle of the gradient.
        canvas.drawCircle(centerX, centerY, outerCycleRadius, outerCyclePaint);

        canvas.drawCircle(centerX, centerY, cycleRadius, cyclePaint);

        canvas.drawCircle(centerX, centerY, innerCycleRadius, innerCyclePaint);
    }

    public static void log(String msg){

    }
}
