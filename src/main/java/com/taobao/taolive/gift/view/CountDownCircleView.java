/*
 * Text view that draws a ring behind its text, with an arc over the ring that starts at the top
 * and spans sweepAngle degrees clockwise. onMeasure squares the size and derives the radius and
 * the center, and both draw steps do nothing until those values are positive. initTimer builds a
 * CircleCountDownTimer from the total time and a tick length, then starts it. Later calls, and
 * restart, cancel that same timer and start it again. The two colours are static, so setting
 * either one changes every instance.
 */
package com.taobao.taolive.gift.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar;

import unnamed.CircleCountDownTimer;
import com.taobao.taolive.utils.TCountDownTimer;

public class CountDownCircleView extends TextView {
    /**
     * Static, shared by all instances: the last setCircleColor call wins for every circle that
     * draws after it.
     */
    private static int circleColor = Color.parseColor("#eeeeee");
    private static int progressLineColor = Color.parseColor("#999999");
    private Paint paint;
    private RectF rect;
    public OnTimeUpListener timeUpListener;
    private int circleWidth = 10;
    private int radius = 0;
    private int height = 0;
    private int width = 0;
    private int center = 0;
    /**
     * Arc length in degrees, read on each draw and written from outside this class.
     */
    public int sweepAngle = 0;
    public int countDownSeconds = 60;
    public int updateInterval = 6;
    public int initialInterval = 6;
    public int initialSeconds = 60;
    private boolean timerStarted = false;
    private boolean running = false;

    public interface OnTimeUpListener {
        void onTimeUp();
    }

    public CountDownCircleView(Context context) {
        super(context);
        initPaint();
        initView();
    }

    public CountDownCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        initView();
    }

    public CountDownCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        initView();
    }

    /**
     * The stroke width also feeds into the radius, but the radius is recomputed only on the next
     * onMeasure.
     */
    public void setCircleWidth(int strokeWidth) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        this.circleWidth = strokeWidth;
        this.paint.setStrokeWidth(this.circleWidth);
    }

    public void setOnTimeUpListener(OnTimeUpListener listener) {
        this.timeUpListener = listener;
    }

    private void initPaint() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.circleWidth);
    }

    private void initView() {
        setGravity(Gravity.CENTER);
    }

    public void setCircleColor(int circleColor2) {
        circleColor = circleColor2;
    }

    public void setProgressLineColor(int progressLineColor2) {
        progressLineColor = progressLineColor2;
    }

    public void initTimer(int countDownSeconds) {
        // Once started, a new call ignores its argument, keeps the old duration and text, and just
        // restarts the existing timer.
        if (this.timerStarted) {
            restart();
            return;
        }
        setText("" + countDownSeconds);
        this.countDownSeconds = countDownSeconds;
        this.initialSeconds = countDownSeconds;
        int i = this.countDownSeconds;
        // tick length so that the whole countdown takes about 360 ticks, one per degree of the arc
        int interval = ((i * 1000) / 360) + 1;
        // For 60 seconds the tick is 60000 / 360 + 1 = 167 ms, so this gives 1000 / 167 + 1 = 6,
        // the same as the field defaults. For 0 seconds the tick is 1 ms and this gives 1001.
        this.updateInterval = (1000 / interval) + 1;
        this.initialInterval = this.updateInterval;
        this.timer = new CircleCountDownTimer(this, i * 1000, interval);
        this.timer.start();
        this.timerStarted = true;
        this.running = true;
    }

    public TCountDownTimer timer;

    public void restart() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        // initTimer must have run first, because restart has no duration of its own to build a
        // timer from.
        if (this.timer == null) {
            throw new RuntimeException("method initTimer(int countDownInterval) didn't called before restart()");
        }
        this.timer.cancel();
        this.timer.start();
        this.timerStarted = true;
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        // Ring first, then the arc over it, then super draws the text on top of both.
        drawBackground(canvas);
        drawProgress(canvas);
        super.onDraw(canvas);
    }

    private void drawBackground(Canvas canvas) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (this.center > 0) {
            this.paint.setColor(circleColor);
            canvas.drawCircle(this.center, this.center, this.radius, this.paint);
        }
    }

    private void drawProgress(Canvas canvas) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (this.height > 0) {
            // The bounds are cached on the first draw, so later size or stroke changes do not move
            // the arc.
            if (this.rect == null) {
                this.rect = new RectF(this.center - this.radius, this.center - this.radius, this.center + this.radius, this.center + this.radius);
            }
            this.paint.setColor(progressLineColor);
            // An angle of -90 puts the start at 12 o'clock, and a positive sweep runs clockwise.
            canvas.drawArc(this.rect, -90.0f, this.sweepAngle, false, this.paint);
        }
    }

    @Override // android.widget.TextView, android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mHeight = measureHeight(heightMeasureSpec);
        int mWidth = measureWidth(widthMeasureSpec);
        setMeasuredDimension(mWidth, mHeight);
        this.height = mHeight;
        this.width = mWidth;
        // The smaller side is used for both sizes of the circle. The measured size stays as given,
        // so in a 100x80 view the circle sits at the left.
        if (this.width > this.height) {
            this.width = this.height;
        } else {
            this.height = this.width;
        }
        // With side 80 and stroke 10, the radius is 35 and the center is 40. The outer edge of the
        // stroke reaches 35 + 5 = 40, so it stays inside the view.
        this.radius = (this.height - this.circleWidth) / 2;
        this.center = this.height / 2;
    }

    private int measureWidth(int measureSpec) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        // Integer.MIN_VALUE is AT_MOST, which takes the spec size like EXACTLY. UNSPECIFIED gives 0.
        if (specMode == View.MeasureSpec.AT_MOST) {
            return specSize;
        }
        if (specMode != View.MeasureSpec.EXACTLY) {
            return 0;
        }
        return specSize;
    }

    private int measureHeight(int measureSpec) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        int result;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        // Same rule as measureWidth: AT_MOST and EXACTLY take the spec size, UNSPECIFIED gives 0.
        if (specMode != View.MeasureSpec.AT_MOST && specMode != View.MeasureSpec.EXACTLY) {
            result = 0;
        } else {
            result = specSize;
        }
        return result;
    }

    public void onDestroy() {
        if (this.timer != null) {
            // timerStarted stays true, so a later initTimer restarts this cancelled timer rather
            // than building a new one.
            this.timer.cancel();
        }
        this.timeUpListener = null;
    }
}
