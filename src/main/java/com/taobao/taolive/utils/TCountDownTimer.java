package com.taobao.taolive.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Countdown driven by a Handler on the looper of the thread that constructs it. onTick and
 * onFinish run on that thread while holding the timer's lock.
 */
public abstract class TCountDownTimer {
    /**
     * Length of the countdown in millis.
     */
    private final long millisInFuture;

    /**
     * The interval in millis that the user receives callbacks
     */
    private final long countDownInterval;

    private long finishTime;
    private boolean cancelled = false;

    public boolean running = false;

    private TimerHandler handler;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *   to {@link #start()} until the countdown is done and {@link #onFinish()}
     *   is called.
     * @param countDownInterval The interval along the way to receive
     *   {@link #onTick(long)} callbacks.
     */
    public TCountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        handler = new TimerHandler();
    }

    /**
     * Cancel the countdown.
     */
    public final void cancel() {
        synchronized (TCountDownTimer.this) {
            cancelled = true;
            running = false;
            // Message 1 is the only message this timer posts, so removing it stops any pending
            // tick.
            handler.removeMessages(1);
        }
    }

    /**
     * Start the countdown.
     */
    public final TCountDownTimer start() {
        synchronized (TCountDownTimer.this) {
            cancelled = false;
            // A zero or negative length calls onFinish at once, inside start, and the timer never
            // counts as running.
            if (millisInFuture <= 0) {
                onFinish();
            } else {
                finishTime = SystemClock.elapsedRealtime() + millisInFuture;

                handler.sendMessage(handler.obtainMessage(1));
                running = true;
            }
        }
        return TCountDownTimer.this;
    }

    public class TimerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            synchronized (TCountDownTimer.this) {
                // A message already taken off the queue when cancel ran is ignored here.
                if (cancelled) {
                    return;
                }

                final long millisLeft = finishTime - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                    running = false;
                } else if (millisLeft < countDownInterval) {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(1), millisLeft);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) {
                        // E.g. interval 1000 and onTick taking 2300 ms: delay goes -1300, -300,
                        // then 700, so ticks stay on the interval grid.
                        delay += countDownInterval;
                    }

                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    }

    /**
     * Callback fired on regular interval.
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

}
