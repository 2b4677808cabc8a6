/*
 * TextView that counts down a remaining time and rewrites its own text about once a second.
 * startTimer stores the time in milliseconds, and doStartTimer builds a new CountDownTimer from
 * it. Each tick saves the remaining milliseconds, which getRemainTime reports, and shows them
 * through formatRemain. When the countdown finishes, the time is set to 0 and the timeout listener
 * is notified. stopTimer, which also runs when the view is detached from the window, cancels and
 * drops the timer. Each method first offers the call to the $surgeonFlag hook and skips its own
 * body when InstrumentAPI.support accepts the id.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.StringBuilderUtil2;

public class TicketPlayTimerView extends TextView {
    private static transient ISurgeon $surgeonFlag;

    /**
     * FORMAT_1 takes hours then minutes, FORMAT_2 takes minutes and FORMAT_3 takes seconds;
     * formatRemain picks one by the size of the remaining time.
     */
    private static final String FORMAT_1 = "%s\u5c0f\u65f6%s\u5206\u949f\u540e\u5f00\u573a";
    private static final String FORMAT_2 = "%s\u5206\u949f\u540e\u5f00\u573a";
    private static final String FORMAT_3 = "%s\u79d2\u540e\u5f00\u573a";

    /**
     * Milliseconds left, set by startTimer and then by each tick. It is kept after stopTimer, so
     * getRemainTime reports where the countdown stopped.
     */
    private long mlRemainTime;
    private CountDownTimer mCdTimer;
    private boolean mIsTimerStarted;
    private String postfix;

    public TicketPlayTimerView(Context context) {
        super(context);
    }

    public TicketPlayTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TicketPlayTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        super.onDetachedFromWindow();

        // Cancelling here stops ticks from updating the text or firing the listener once the view
        // has left the window.
        stopTimer();
    }

    private OnTimeoutListener mTimeoutListener;

    public interface OnTimeoutListener {
        void onTimeout();
    }

    public void setOnTimeoutListener(OnTimeoutListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, listener});
            return;
        }
        // A null listener is ignored, so passing null cannot clear a previously set listener.
        if (null != listener) {
            mTimeoutListener = listener;
        }
    }

    public void startTimer(long remainTime) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, remainTime});
            return;
        }
        mlRemainTime = remainTime;

        doStartTimer();
    }

    private void doStartTimer() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // The countdown length is fixed when the CountDownTimer is built, so a timer that is still
        // held is cancelled and rebuilt with the new remaining time.
        if (null != mCdTimer) {
            mCdTimer.cancel();
            mCdTimer = null;
        }
        if (null == mCdTimer) {
            // The interval is 1000 ms, so the text changes about once a second.
            mCdTimer = new CountDownTimer(mlRemainTime, 1000) {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onTick(long millisUntilFinished) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, millisUntilFinished});
                        return;
                    }
                    // Saving each tick lets a later startTimer(getRemainTime()) resume close to
                    // where this countdown stopped.
                    mlRemainTime = millisUntilFinished;
                    TicketPlayTimerView.this.setText(formatRemain(mlRemainTime));
                }

                @Override
                public void onFinish() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this});
                        return;
                    }
                    // The time is zeroed before the listener runs, so getRemainTime returns 0
                    // inside onTimeout.
                    mlRemainTime = 0;
                    if (null != mTimeoutListener) {
                        mTimeoutListener.onTimeout();
                    }
                }

            };
            mIsTimerStarted = false;
        }
        if (!mIsTimerStarted) {
            mCdTimer.start();
        }
    }

    private String formatRemain(long remain) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this, remain});
        }
        String result = "";
        // Thresholds are 3,600,000 ms and 60,000 ms. 5,400,000 ms gives 1 hour and 30 minutes.
        // Hours are shown in full, so 25 hours show as 25.
        if (remain >= 1000 * 60 * 60) {
            long temp = remain / 1000 / 60;
            long hour = temp / 60;
            long minus = temp % 60;

            String minusStr = String.valueOf(minus);
            result = String.format(FORMAT_1, String.valueOf(hour),
                minusStr);
        } else if (remain >= 1000 * 60) {
            // Below an hour the % 60 changes nothing; 150,000 ms gives 2 minutes because the
            // division floors.
            long minus = remain / 1000 / 60 % 60;
            result = String.format(FORMAT_2, String.valueOf(minus));
        } else {
            // Under a minute, whole seconds are shown, floored: 59,999 ms gives 59, and anything
            // under 1,000 ms gives 0.
            long second = remain / 1000;
            result = String.format(FORMAT_3, String.valueOf(second));
        }
        // A non-empty postfix is appended directly after the formatted time.
        if (!TextUtils.isEmpty(this.postfix)) {
            result = StringBuilderUtil2.createBuilder(result).append(this.postfix).toString();
        }
        return result;
    }

    public long getRemainTime() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Long) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return mlRemainTime;
    }

    public void stopTimer() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // With no timer held this does nothing; after it, the next startTimer builds a fresh
        // timer.
        if (null != mCdTimer) {
            mCdTimer.cancel();
            mCdTimer = null;
        }
    }
}
