/*
 * Counts down a stored number of milliseconds on Android's CountDownTimer and reports whole
 * seconds to an optional listener as day, hour, minute and second strings. setCountdownMillis must
 * come before startCountDown, which cancels any running ticker, builds a new TickCountDownTimer
 * from the stored duration and reports the start. The ticker rounds each remaining time up to
 * seconds and passes only changes to the callback built in the constructor, which splits them with
 * ScenicTimeHelper for the listener; on finish it sends a zero tip, then the finished event. Each
 * method first lets $surgeonFlag take the call when it supports that method's key.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.util;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

import unnamed.ScenicTimeHelper;

public final class ScenicCountdownTimer {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Duration the next ticker is built with; it is read only in startCountDown, so changing it
     * while a countdown runs has no effect until the next start.
     */
    long countdownMillis;
    /**
     * Total seconds rounded up from countdownMillis; used for the start report and handed
     * unchanged to onCountDownFinished.
     */
    private long secondsLeft;
    @Nullable
    private TickCountDownTimer timer;
    @Nullable
    private final OnTimeCountDownListener listener;
    @Nullable
    private OnTimeCountDownCallback callback;

    public ScenicCountdownTimer(@Nullable OnTimeCountDownListener listener) {
        this.listener = listener;
        // Bridge from the ticker to the listener, which it fetches on each call, so with a null
        // listener the ticks are simply dropped.
        this.callback = new OnTimeCountDownCallback() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onCountDownTip(long secondsLeft) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, secondsLeft});
                    return;
                }
                String day = "00";              //天，为空时为 00
                String hour, minute, second;
                // splitDuration returns day, hour, minute and second at indexes 0 to 3.
                String[] timeStr = ScenicTimeHelper.INSTANCE.splitDuration(secondsLeft);
                if (!TextUtils.isEmpty(timeStr[0])) {
                    day = timeStr[0];
                }
                hour = timeStr[1];
                minute = timeStr[2];
                second = timeStr[3];

                OnTimeCountDownListener tipListener = getListener();
                if (tipListener != null) {
                    tipListener.onCountDownTip(secondsLeft, day, hour, minute, second);
                }
            }

            @Override
            public void onCountDownFinished() {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
                    return;
                }

                OnTimeCountDownListener tipListener = getListener();
                if (tipListener != null) {
                    // Because the ticker rounds up, its own tips never reach zero, so this final
                    // zero tip goes out before the finished event; its day string is 0 rather than
                    // 00.
                    tipListener.onCountDownTip(0, "0", "00", "00", "00");
                }

                OnTimeCountDownListener finishListener = getListener();
                if (finishListener != null) {
                    // This secondsLeft is the outer timer's total, not a remaining count, e.g. 3
                    // for a 2500 ms countdown.
                    finishListener.onCountDownFinished(secondsLeft);
                }
            }

        };
    }

    /**
     * 倒计时毫秒
     * @param countdownMillis 毫秒
     */
    public final void setCountdownMillis(final long countdownMillis) {
        if (InstrumentAPI.support(ScenicCountdownTimer.$surgeonFlag, "2")) {
            ScenicCountdownTimer.$surgeonFlag.surgeon$dispatch("2", new Object[]{this, countdownMillis});
            return;
        }
        // Float division then a cast truncates, and a positive remainder adds one, giving a
        // ceiling: 2500 ms becomes 2 then 3 s, while 2000 ms stays 2 s.
        this.secondsLeft = (long) (countdownMillis / 1000f);
        if (countdownMillis % 1000 > 0) {
            secondsLeft = secondsLeft + 1;
        }
        this.countdownMillis = countdownMillis;
        ScenicTimeHelper.INSTANCE.logDebug("启动倒计时：countdown = " + this.countdownMillis + "ms" +
                ", int value= " + secondsLeft + "s" +
                ", countdownMillis =" + this.countdownMillis + "ms" + " ， currentTimeMillis:" + System.currentTimeMillis());
    }

    /**
     * 启动倒计时
     */
    public final void startCountDown() {
        if (InstrumentAPI.support(ScenicCountdownTimer.$surgeonFlag, "3")) {
            ScenicCountdownTimer.$surgeonFlag.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // Cancelling first keeps at most one ticker running, and because it nulls timer, a fresh
        // ticker is always built from the current countdownMillis.
        cancelTimer();
        if (timer == null) {
            // Ticks every 100 ms so each second boundary is caught within a tenth of a second;
            // onTick filters out the repeats.
            timer = new TickCountDownTimer(countdownMillis, 100, callback);
        }
        if (timer != null) {
            timer.start();
        }
        if (listener != null) {
            // The start report uses the rounded-up total from setCountdownMillis, not a value from
            // the ticker.
            String[] timeStr = ScenicTimeHelper.INSTANCE.splitDuration(secondsLeft);
            String day = "00";              //天，为空时为 00
            String hour, minute, second;

            if (!TextUtils.isEmpty(timeStr[0])) {
                day = timeStr[0];
            }
            hour = timeStr[1];
            minute = timeStr[2];
            second = timeStr[3];
            listener.onCountDownStart(day, hour, minute, second);
        }
    }

    /**
     * 取消倒计时
     */
    public final void cancelTimer() {
        if (InstrumentAPI.support(ScenicCountdownTimer.$surgeonFlag, "4")) {
            ScenicCountdownTimer.$surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        if (timer != null) {
            timer.cancel();
        }
        // Dropping the reference makes the next start build a new ticker; with no timer set this
        // only clears the field.
        timer = null;
    }

    @Nullable
    public final OnTimeCountDownListener getListener() {
        if (InstrumentAPI.support(ScenicCountdownTimer.$surgeonFlag, "1")) {
            return (OnTimeCountDownListener) ScenicCountdownTimer.$surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return this.listener;
    }

    public interface OnTimeCountDownListener {
        /**
         * @param day    天
         * @param hour   时
         * @param minute 分
         * @param second 秒
         */
        void onCountDownTip(long secondsLeft, @Nullable String day, @Nullable String hour, @Nullable String minute, @Nullable String second);

        /**
         * 总秒数
         */
        void onCountDownFinished(long secondsLeft);

        /**
         * 开始倒计时
         *
         * @param day    天
         * @param hour   时
         * @param minute 分
         * @param second 秒
         */
        void onCountDownStart(@Nullable String day, @Nullable String hour, @Nullable String minute, @Nullable String second);
    }


    public interface OnTimeCountDownCallback {
        void onCountDownTip(long secondsLeft);

        void onCountDownFinished();
    }

    public final class TickCountDownTimer extends CountDownTimer {
        private static transient ISurgeon $surgeonFlag;
        @Nullable
        private final OnTimeCountDownCallback callback;
        /**
         * Last seconds value reported; it starts at -1 so the first tick always reports.
         */
        private long lastSecondsLeft;

        public TickCountDownTimer(long millisInFuture, @Nullable long countDownInterval,
                           OnTimeCountDownCallback callback) {
            super(millisInFuture, countDownInterval);
            this.callback = callback;
            lastSecondsLeft = -1;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (InstrumentAPI.support(ScenicCountdownTimer.TickCountDownTimer.$surgeonFlag, "1")) {
                ScenicCountdownTimer.TickCountDownTimer.$surgeonFlag.surgeon$dispatch("1", new Object[]{this, millisUntilFinished});
                return;
            }
            OnTimeCountDownCallback tickCallback = this.callback;
            if (tickCallback != null) {
                // Rounds up to whole seconds: 2950 and 2050 ms both give 3 and 2000 gives 2, so
                // only about one in ten 100 ms ticks produces a tip.
                long secondLeft = (long) (millisUntilFinished / 1000);
                long tick = millisUntilFinished % 1000;
                if (tick > 0) {
                    secondLeft = secondLeft + 1;
                }
                ScenicTimeHelper.INSTANCE.logDebug("millisUntil:" + millisUntilFinished + " " + "secondLeft=" + secondLeft + " " + "余数:" + tick + " " + "lastLeft=" + lastSecondsLeft);
                if (lastSecondsLeft != secondLeft) {
                    tickCallback.onCountDownTip(secondLeft);
                }
                lastSecondsLeft = secondLeft;
            }
        }

        @Override
        public void onFinish() {
            if (InstrumentAPI.support(ScenicCountdownTimer.TickCountDownTimer.$surgeonFlag, "2")) {
                ScenicCountdownTimer.TickCountDownTimer.$surgeonFlag.surgeon$dispatch("2", new Object[]{this});
                return;
            }
            ScenicTimeHelper.INSTANCE.logDebug("onFinish:");
            OnTimeCountDownCallback finishCallback = this.callback;
            if (finishCallback != null) {
                finishCallback.onCountDownFinished();
            }
        }
    }
}
