/*
 * Shows a number that counts up from a start value to an end value, then settles on the exact end
 * value. Callers set the end value, start value, frame count, duration and an optional formatter,
 * then call start(). start() reserves the width of the final text, builds a ValueAnimator stepping
 * from 0 to frameNumber in runWithAnimation, and defers starting it to a one-shot idle handler. A
 * delayed main-looper runnable writes the final value duration + 100 ms later as a fallback. The
 * animated flag is shared by start(), the idle handler, the end listener and that runnable, and
 * onDetachedFromWindow cancels all three.
 */
package com.taobao.movie.android.commonui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import unnamed.Logger4;
import unnamed.SimpleAnimatorListener;

public class IncreaseNumberTextView extends AppCompatTextView implements Serializable {
    private transient static ISurgeon $surgeonFlag;
    private ValueAnimator valueAnimator;
    private int duration = 400;
    /**
     * True from the moment the idle handler starts the animator until the end listener or the
     * fallback runnable clears it; while it is true, start() only writes the final text.
     */
    private boolean animated = false;
    private long outNumber = 0;
    /**
     * Defaults to 1; setStarNumber maps negative input back to 1.
     */
    private int starNumber = 1;
    /**
     * The upper bound of the animated int range and the divisor of the interpolation, so it must
     * stay above zero; setFrameNumber ignores values of zero or less.
     */
    private int frameNumber = 20;
    private boolean holdFinalLength = true;
    private FormatNumberImpl formatNumber;

    /**
     * Returning false makes the queue drop this handler after one call, so each registration
     * starts the animator at most once. If starting throws, the final number is shown directly.
     */
    private MessageQueue.IdleHandler startIdleHandler = new MessageQueue.IdleHandler() {
        private transient static ISurgeon $surgeonFlag;

        @Override
        public boolean queueIdle() {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                return (boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
            }
            try {
                if (!animated) {
                    animated = true;
                    valueAnimator.start();
                }
            } catch (Exception e) {
                try {
                    realSetText(outNumber);
                } catch (Exception exx) {
                    Logger4.d("IncreaseNumberTextView",exx);
                }
            }
            return false;
        }
    };

    /**
     * Posted by start() to run duration + 100 ms later, so the text still ends on outNumber if the
     * end listener never fires. It also withdraws a pending idle handler and releases the reserved
     * width.
     */
    private Runnable setRealTextRunnable = new Runnable() {
        private transient static ISurgeon $surgeonFlag;

        @Override
        public void run() {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            animated = false;
            Looper.myQueue().removeIdleHandler(startIdleHandler);
            setMinimumWidth(0);
            realSetText(outNumber);
        }
    };

    private Handler localHandler = new Handler(Looper.getMainLooper());

    public IncreaseNumberTextView(Context context) {
        super(context);
        initd(context);
    }

    public IncreaseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initd(context);
    }

    public IncreaseNumberTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initd(context);
    }

    private void initd(Context context) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }

        setGravity(Gravity.RIGHT);
    }

    private void realSetText(long number) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this, number});
            return;
        }

        try {
            if (formatNumber != null) {
                this.setText(formatNumber.onFormat(number));
            } else {
                this.setText(String.valueOf(number));
            }
        } catch (Exception e) {
            Logger4.d("IncreaseNumberTextView",e);
        }
    }

    /**
     * Replaces any previous animator with a new one that runs from 0 to frameNumber over duration,
     * with listeners that write the interpolated value and then the exact final value. It only
     * queues the start; the idle handler actually starts it.
     */
    private void runWithAnimation(final long number) {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{this, number});
            return;
        }

        // Cancelling runs the old animator's end listener, which resets animated and removes the
        // fallback runnable. That is why start() posts the fallback only after this method
        // returns.
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
        valueAnimator = ValueAnimator.ofInt(0, frameNumber);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private transient static ISurgeon $surgeonFlag;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, animation});
                    return;
                }

                try {
                    // The multiplication is done in long before the integer division, so precision
                    // is kept until the last step. Example: start 1, end 101, 20 frames, animated
                    // value 10 gives 1 + (100 * 10) / 20 = 51; value 20 gives 101.
                    long ms = starNumber + ((outNumber - starNumber)
                            * ((Integer) animation.getAnimatedValue())) / frameNumber;
                    Logger4.k("IncreaseNumber",animation.getAnimatedValue() + "," + frameNumber + "," + ms);
                    realSetText(ms);
                } catch (Exception e) {
                    // ignore
                }
            }
        });

        valueAnimator.addListener(new SimpleAnimatorListener() {
            private transient static ISurgeon $surgeonFlag;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, animation});
                    return;
                }

                super.onAnimationEnd(animation);
                // This also runs when the animator is cancelled, so cancelling in
                // onDetachedFromWindow or runWithAnimation still leaves the final value on screen.
                setMinimumWidth(0);
                realSetText(outNumber);
                animated = false;
                localHandler.removeCallbacks(setRealTextRunnable);
            }
        });

        try {
            // Removing before adding keeps the handler registered only once if start() is called
            // again before the queue goes idle.
            Looper.myQueue().removeIdleHandler(startIdleHandler);
            Looper.myQueue().addIdleHandler(startIdleHandler);
            // Posts an empty message so the main queue has work to process and then passes through
            // an idle state, which triggers the idle handler.
            new Handler(Looper.getMainLooper()).sendEmptyMessage(0);
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this});
            return;
        }

        // Cancelling the animator runs its end listener, which writes the final text before the
        // pending callbacks are withdrawn.
        super.onDetachedFromWindow();
        try {
            if (valueAnimator != null) {
                valueAnimator.cancel();
                valueAnimator = null;
            }
            Looper.myQueue().removeIdleHandler(startIdleHandler);
            localHandler.removeCallbacks(setRealTextRunnable);
        } catch (Exception e) {
            Logger4.d("IncreaseNumberTextView",e);
        }
    }

    /**
     * Measures the final formatted text with the view's paint and sets that as the minimum width,
     * so the right-aligned digits keep the view from growing frame by frame. A null formatter
     * result falls back to plain digits. A measured width of 0 leaves the current minimum
     * unchanged.
     */
    private void calculateFinalLength() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
            return;
        }

        String str;
        if (formatNumber != null && formatNumber.onFormat(outNumber) != null) {
            str = formatNumber.onFormat(outNumber).toString();
        } else {
            str = outNumber + "";
        }
        if (TextUtils.isEmpty(str)) {
            setMinimumWidth(0);
            return;
        }
        Paint textPaint = getPaint();
        int length = (int) textPaint.measureText(str);
        if (length > 0) {
            setMinimumWidth(length);
        }
    }

    /**
     * 设置默认内容
     */
    public void setDefaultText(String text) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, text});
            return;
        }

        // Null or empty text is ignored, so the current text stays.
        if (!TextUtils.isEmpty(text)) {
            setText(text);
        }
    }

    /**
     * 设置变化时长
     */
    public void setDuration(int duration) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, duration});
            return;
        }

        // Also sets the fallback delay in start(), which is duration + 100 ms.
        this.duration = duration;
    }

    /**
     * 设置变化帧数
     */
    public void setFrameNumber(int frameNumber) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, frameNumber});
            return;
        }

        // Zero would divide by zero in the update listener, so values of zero or less keep the
        // previous frame count.
        if (frameNumber > 0) {
            this.frameNumber = frameNumber;
        }
    }

    /**
     * 是否需要保持布局长度，默认true
     */
    public void setNeedHoldeWidth(boolean needHoldeWidth) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, needHoldeWidth});
            return;
        }

        // The measurement uses the current outNumber and formatter, so it is only accurate if
        // those are set before this call.
        this.holdFinalLength = needHoldeWidth;
        if (holdFinalLength) {
            calculateFinalLength();
        } else {
            setMinimumWidth(0);
        }
    }

    /**
     * 设置结束数字
     */
    public void setNumberValue(long number) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, number});
            return;
        }

        // Negative and zero values are stored as 0. start() then skips the animation and simply
        // shows 0.
        if (number > 0) {
            this.outNumber = number;
        } else {
            this.outNumber = 0;
        }
    }

    /**
     * 设置起始数字
     */
    public void setStarNumber(int starNumber) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, starNumber});
            return;
        }

        // A negative start becomes 1, not 0; only values of zero or more are kept as given.
        if (starNumber >= 0) {
            this.starNumber = starNumber;
        } else {
            this.starNumber = 1;
        }
    }

    /**
     * 开始动画
     */
    public void start() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
            return;
        }

        // While an animation is running, or when there is nothing to count up to, the final value
        // is written at once without restarting.
        if (animated || outNumber <= 0) {
            realSetText(outNumber);
        } else {
            if (holdFinalLength) {
                calculateFinalLength();
            }
            runWithAnimation(outNumber);
            localHandler.postDelayed(setRealTextRunnable, duration + 100);
        }
    }

    /**
     * Supplies the displayed text for each interpolated value and for the width measurement. A
     * null result is handled by calculateFinalLength but is passed straight to setText during
     * animation.
     */
    public interface FormatNumberImpl {
        CharSequence onFormat(long number);
    }

    public void setFormatNumber(FormatNumberImpl formatNumber) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, formatNumber});
            return;
        }
        this.formatNumber = formatNumber;
    }
}
