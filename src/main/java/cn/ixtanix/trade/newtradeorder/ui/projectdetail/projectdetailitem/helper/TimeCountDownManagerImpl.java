/*
 * Turns a length in milliseconds into a countdown that reports whole seconds to an
 * OnTimeCountDownListener. setCountDownMillis stores the length. startCountDown stops any running
 * timer, reports the starting time, then runs an Android CountDownTimer. Its frequent ticks are
 * reduced to whole seconds and passed on only when that number changes. cancelCountDown stops the
 * timer without any callback; a null listener is allowed, and the timer then runs silently.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.helper;

import android.os.CountDownTimer;

import java.util.Locale;

/**
 * Counts down on the main thread and reports every second to the listener. The remaining time is
 * rounded up to whole seconds, so 1500 ms shows as 00:00:02. A new start replaces a running one.
 */
public class TimeCountDownManagerImpl implements ITimeCountDownManager {

    /**
     * One second; the timer polls at a tenth of this, and lastSecondsLeft filters out the extra
     * ticks.
     */
    private static final long TICK = 1000L;

    private final OnTimeCountDownListener listener;
    private long countDownMillis;
    private CountDownTimer timer;
    /**
     * The whole-second value last reported, -1 before any start; onTick compares against it so
     * each second reaches the listener once.
     */
    private long lastSecondsLeft = -1;

    private TimeCountDownManagerImpl(OnTimeCountDownListener listener) {
        this.listener = listener;
    }

    public static TimeCountDownManagerImpl create(OnTimeCountDownListener listener) {
        return new TimeCountDownManagerImpl(listener);
    }

    @Override
    public void setCountDownMillis(long ms) {
        // Negative lengths clamp to 0: -500 gives 0, so a start reports 00 in every field.
        countDownMillis = Math.max(0, ms);
    }

    @Override
    public void startCountDown() {
        cancelCountDown();
        long secondsLeft = toSeconds(countDownMillis);
        // Seeding with the start value keeps the first ticks, which round to the same second, from
        // repeating the start report.
        lastSecondsLeft = secondsLeft;
        if (listener != null) {
            String[] parts = split(secondsLeft);
            listener.onCountDownStart(parts[0], parts[1], parts[2], parts[3]);
        }
        timer = new CountDownTimer(countDownMillis, TICK / 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                long left = toSeconds(millisUntilFinished);
                // At 1950 ms and 1850 ms both ticks round up to 2, so only the first is reported.
                if (left != lastSecondsLeft) {
                    lastSecondsLeft = left;
                    if (listener != null) {
                        String[] parts = split(left);
                        listener.onCountDownTip(left, parts[0], parts[1], parts[2], parts[3]);
                    }
                }
            }

            @Override
            public void onFinish() {
                lastSecondsLeft = 0;
                if (listener != null) {
                    // A final zero tip comes before the finished call, so the listener shows 00
                    // even if the last tick reported 1.
                    listener.onCountDownTip(0, "00", "00", "00", "00");
                    listener.onCountDownFinished(System.currentTimeMillis());
                }
            }
        };
        timer.start();
    }

    @Override
    public void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            // Nulling the field makes a second cancel, or the cancel inside startCountDown, a
            // no-op.
            timer = null;
        }
    }

    private static long toSeconds(long millis) {
        // Rounds up: 1 ms gives 1, 1000 gives 1, 1001 gives 2, and 0 gives 0.
        return (millis + 999) / 1000;
    }

    /** Seconds as day, hour, minute, second, each at least two digits: 90061 gives 01 01 01 01. */
    static String[] split(long seconds) {
        // The hour is taken mod 24 so whole days go to day, which has no upper bound: 100 days
        // prints "100".
        long day = seconds / (24 * 3600);
        long hour = seconds / 3600 % 24;
        long minute = seconds / 60 % 60;
        long second = seconds % 60;
        return new String[]{
                String.format(Locale.US, "%02d", day),
                String.format(Locale.US, "%02d", hour),
                String.format(Locale.US, "%02d", minute),
                String.format(Locale.US, "%02d", second)};
    }
}
