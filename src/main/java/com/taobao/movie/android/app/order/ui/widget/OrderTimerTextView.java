/*
 * TextView that counts down a number of milliseconds and shows the remaining time through a format
 * string, as minutes and seconds or as hours and minutes. startTimer stores mlRemainTime and
 * doStartTimer runs a one-second CountDownTimer that updates mlRemainTime and the text on each
 * tick. stopTimer, called on detach unless the view is in a scene dialog, marks the timer as
 * stopped so resetTime can restart it later.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.StringRes;

import unnamed.StringJoinUtil;

public class OrderTimerTextView extends TextView {

    private CountDownTimer mCdTimer;
    private long mlRemainTime;
    private String mTimerHint;
    private OnTimeoutListener mTimeoutListener;
    /**
     * Set only when stopTimer cancels a running timer; resetTime restarts only while it is set and
     * then clears it.
     */
    private boolean isDettachFromWindow = false;
    private boolean fromHour;
    private boolean isFromSceneDialog;


    public OrderTimerTextView(Context context) {
        super(context);
    }

    public OrderTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderTimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    public interface OnTimeoutListener {

        void onTimeout();

    }

    public long getRemainTime() {
        return mlRemainTime;
    }


    public void setFromSceneDialog(boolean isFromSceneDialog) {
        this.isFromSceneDialog = isFromSceneDialog;
    }

    public void setOnTimeoutListener(OnTimeoutListener listener) {
        // Null is ignored, so a listener once set cannot be removed this way.
        if (listener != null) {
            this.mTimeoutListener = listener;
        }
    }

    public void setTimerHint(@StringRes int hintResId) {
        mTimerHint = getResources().getString(hintResId);
    }

    /**
     * mTimerHint is the format string, so setTimerHint must be called before the first tick; hours
     * are dropped, so 3,725,000 ms gives 3725 s and 62 min, shown as 02 and 05.
     */
    private String formatRemainWithColor(long millis) {
        long timeInSec = millis / 1000;
        long totalMin = timeInSec / 60;
        long sec = timeInSec % 60;
        long min = totalMin % 60;
        String sSec = sec < 10 ? StringJoinUtil.concatWithLong("0", sec) : String.valueOf(sec);
        String sMin = min < 10 ? StringJoinUtil.concatWithLong("0", min) : String.valueOf(min);
        return String.format(mTimerHint, sMin, sSec);
    }

    private String formatRemainWithColorFromHour(long millis) {
        // Here timeInSec holds whole minutes and sec the minutes within the hour, so 5,400,000 ms
        // gives 90 minutes, shown as 01 and 30; whole days are dropped by the % 24.
        long timeInSec = millis / 1000 / 60;
        long totalhour = timeInSec / 60;
        long sec = timeInSec % 60;
        long hour = totalhour % 24;
        String sSec = sec < 10 ? StringJoinUtil.concatWithLong("0", sec) : String.valueOf(sec);
        String sMin = hour < 10 ? StringJoinUtil.concatWithLong("0", hour) : String.valueOf(hour);
        return String.format(mTimerHint, sMin, sSec);
    }

    private void doStartTimer() {
        // Cancels any running timer first, so two timers never write the text at once.
        if (null != mCdTimer) {
            mCdTimer.cancel();
            mCdTimer = null;
        }
        mCdTimer = new CountDownTimer(mlRemainTime, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mlRemainTime = millisUntilFinished;
                if(fromHour){
                    setText(formatRemainWithColorFromHour(mlRemainTime));
                }else {
                    setText(formatRemainWithColor(mlRemainTime));
                }
            }

            @Override
            public void onFinish() {
                // The text is reset only when a listener is set, and the listener itself is called
                // only in minute-second mode.
                mlRemainTime = 0;
                if (null != mTimeoutListener) {
                    if (fromHour) {
                        setText(formatRemainWithColorFromHour(0));
                    } else {
                        setText(formatRemainWithColor(0));
                        mTimeoutListener.onTimeout();
                    }
                }
            }
        }.start();
    }


    /**
     * 开始计时
     *
     * @param serverTime 剩余毫秒数
     */
    public void startTimer(long serverTime) {
        this.mlRemainTime = serverTime;
        doStartTimer();
    }


    /**
     * 开始计时
     *
     * @param serverTime 剩余毫秒数
     * @param fromHour   是否以小时和分钟显示
     */
    public void startTimer(long serverTime, boolean fromHour) {
        this.fromHour = fromHour;
        this.mlRemainTime = serverTime;
        doStartTimer();
    }

    public void resetTime(long mlRemainTime) {
        if (isDettachFromWindow) {
            this.mlRemainTime = mlRemainTime;
            doStartTimer();
            isDettachFromWindow = false;
        }
    }

    public void stopTimer() {
        if (null != mCdTimer) {
            mCdTimer.cancel();
            mCdTimer = null;
            isDettachFromWindow = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // In a scene dialog the timer keeps running after detach, and resetTime will not restart
        // it because the stop flag stays unset.
        if (!isFromSceneDialog) {
            stopTimer();
        }
    }
}
