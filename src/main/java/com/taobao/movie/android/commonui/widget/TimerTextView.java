/*
 * Shows a one-second countdown in a TextView. A start method records the remaining milliseconds
 * and a deadline on the elapsedRealtime clock, then doStartTimer builds an Android CountDownTimer.
 * Its onTick and onFinish write the remaining time back into mlRemainTime and pick a formatter
 * based on needDay, needHourMinSec, fromHour and timeColor; onFinish also notifies the timeout
 * listener. Detaching from the window can stop the timer and mark it for resumption, and
 * re-attaching restarts it from the stored deadline. Each method first asks InstrumentAPI.support
 * whether its key is handled by the $surgeonFlag dispatcher; if it is, the arguments go to
 * surgeon$dispatch and the body below is skipped.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Locale;

import unnamed.StringJoinUtil;

public class TimerTextView extends TextView {
    /**
     * Dispatcher checked at the top of each method; when InstrumentAPI.support accepts that
     * method's string key, the method's own logic does not run.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * When true, the hour-min-sec formatters keep the full hour count instead of wrapping it into
     * 0 to 23.
     */
    private boolean actualHours;
    /**
     * Deadline on the SystemClock.elapsedRealtime scale, set at every start; onAttachedToWindow
     * subtracts the current elapsed time from it to resume. It stays 0 until a timer has been
     * started.
     */
    private long endTime;
    /**
     * Selects the hour-and-minute formatters; startTimer(long) passes false, so it stays true only
     * for callers of the two-argument overload.
     */
    private boolean fromHour;
    private CountDownTimer mCdTimer;
    /**
     * Reset to false whenever a timer is built, so the start check in doStartTimer passes for each
     * new timer.
     */
    private boolean mIsTimerStarted;
    private OnTimeoutListener mTimeoutListener;
    /**
     * Remaining milliseconds, updated on each tick and set to 0 on finish; getRemainTime returns
     * it, so the value can lag the live countdown by up to one tick.
     */
    private long mlRemainTime;
    /**
     * Format pattern used by every formatter except formatRemainFromDay; only formatRemain checks
     * it for emptiness.
     */
    private String mTimerHint;
    private boolean needAutoCancelTimerWhenOnDettach = true;
    private boolean needDay;
    private boolean needHourMinSec;
    /**
     * Set on detach when an unfinished timer was stopped, then read and cleared on the next
     * attach; stopTimer clears it, so an explicit stop is not undone by re-attaching.
     */
    private boolean stopAuto;
    /**
     * -1 means plain text; any other value selects the span-building formatters that color the
     * number fields.
     */
    private int timeColor = -1;

    /**
     * Called once from onFinish, after the final text is set.
     */
    public interface OnTimeoutListener {
        void onTimeout();
    }

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * With false, detaching leaves the countdown running and no resume is scheduled.
     */
    public void setNeedAutoCancelTimerWhenOnDettach(boolean needAutoCancelTimerWhenOnDettach) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(needAutoCancelTimerWhenOnDettach)});
            return;
        }
        this.needAutoCancelTimerWhenOnDettach = needAutoCancelTimerWhenOnDettach;
    }

    public void setTimeColor(int color) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            iSurgeon.surgeon$dispatch("17", new Object[]{this, Integer.valueOf(color)});
            return;
        }
        this.timeColor = color;
    }

    /**
     * Shorthand for the minute-and-second style that clears fromHour; needDay or needHourMinSec
     * set by earlier calls stay set and still take priority.
     */
    public void startTimer(long remain) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, Long.valueOf(remain)});
        } else {
            startTimer(remain, false);
        }
    }

    public void startTimer(long remain, boolean fromHour) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, Long.valueOf(remain), Boolean.valueOf(fromHour)});
            return;
        }
        this.fromHour = fromHour;
        this.mlRemainTime = remain;
        // The deadline is kept apart from mlRemainTime so a later attach can work out how much
        // time really passed, even while the view was detached and no ticks arrived.
        this.endTime = SystemClock.elapsedRealtime() + this.mlRemainTime;
        doStartTimer();
    }

    public void startTimeWithDay(long remain) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, Long.valueOf(remain)});
            return;
        }
        // needDay is never reset in this class and is checked before every other format flag, so
        // this view keeps the day format for all later starts.
        this.needDay = true;
        startTimer(remain);
    }

    public void startTimerByHourMinSec(long remain) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, Long.valueOf(remain)});
            return;
        }
        // Persists the same way as needDay; if both were set, needDay still wins.
        this.needHourMinSec = true;
        startTimer(remain);
    }

    public void setOnTimeoutListener(OnTimeoutListener timeoutListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "21")) {
            iSurgeon.surgeon$dispatch("21", new Object[]{this, timeoutListener});
        } else if (timeoutListener != null) {
            this.mTimeoutListener = timeoutListener;
        }
    }

    public void stopTimer() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        if (this.mCdTimer != null) {
            this.mCdTimer.cancel();
            this.mCdTimer = null;
        }
        // Because this clears stopAuto, onDetachedFromWindow must assign stopAuto after calling
        // this method.
        this.stopAuto = false;
    }

    public long getRemainTime() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return ((Long) iSurgeon.surgeon$dispatch("8", new Object[]{this})).longValue();
        }
        return this.mlRemainTime;
    }

    public void setTimerHint(String timerHint) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            iSurgeon.surgeon$dispatch("11", new Object[]{this, timerHint});
            return;
        }
        this.mTimerHint = timerHint;
    }

    public void setTimerHint(int timerHint) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            iSurgeon.surgeon$dispatch("10", new Object[]{this, Integer.valueOf(timerHint)});
            return;
        }
        // Resolves the string resource once; the stored pattern does not follow later resource
        // changes.
        this.mTimerHint = getResources().getString(timerHint);
    }

    private void doStartTimer() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // The countdown length is fixed when the CountDownTimer is built, so a timer that is still
        // held is cancelled and rebuilt with the current remain.
        if (this.mCdTimer != null) {
            this.mCdTimer.cancel();
            this.mCdTimer = null;
        }
        if (this.mCdTimer == null) {
            // Counts down from the current mlRemainTime in 1000 ms steps; each tick and the finish
            // callback rewrite the text.
            this.mCdTimer = new CountDownTimer(this.mlRemainTime, 1000) {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onFinish() {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "2")) {
                        iSurgeon.surgeon$dispatch("2", new Object[]{this});
                        return;
                    }
                    // On finish the display is forced to zero rather than left at whatever the
                    // last tick showed, for example 00:00:00 in day mode.
                    TimerTextView.this.mlRemainTime = 0;
                    // Format choice order is day, then hour-min-sec, then fromHour, then the
                    // minute-second default; in the last three, a timeColor other than -1 picks
                    // the colored variant. onTick uses the same order.
                    if (TimerTextView.this.needDay) {
                        TimerTextView.this.setText(TimerTextView.this.formatRemainFromDay(TimerTextView.this.mlRemainTime));
                    } else if (TimerTextView.this.needHourMinSec) {
                        if (TimerTextView.this.timeColor != -1) {
                            TimerTextView.this.setText(TimerTextView.this.formatRemainWithColorFromHourMinSec(TimerTextView.this.mlRemainTime));
                        } else {
                            TimerTextView.this.setText(TimerTextView.this.formatRemainFromHourMinSec(TimerTextView.this.mlRemainTime));
                        }
                    } else if (TimerTextView.this.fromHour) {
                        if (TimerTextView.this.timeColor != -1) {
                            TimerTextView.this.setText(TimerTextView.this.formatRemainWithColorFromHour(TimerTextView.this.mlRemainTime));
                        } else {
                            TimerTextView.this.setText(TimerTextView.this.formatRemainFromHour(TimerTextView.this.mlRemainTime));
                        }
                    } else if (TimerTextView.this.timeColor != -1) {
                        TimerTextView.this.setText(TimerTextView.this.formatRemainWithColor(TimerTextView.this.mlRemainTime));
                    } else {
                        TimerTextView.this.setText(TimerTextView.this.formatRemain(TimerTextView.this.mlRemainTime));
                    }
                    // The listener fires after the zero text is set, so it can replace that text.
                    if (TimerTextView.this.mTimeoutListener != null) {
                        TimerTextView.this.mTimeoutListener.onTimeout();
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, Long.valueOf(millisUntilFinished)});
                        return;
                    }
                    // Stored before formatting so getRemainTime reflects the last tick.
                    TimerTextView.this.mlRemainTime = millisUntilFinished;
                    if (TimerTextView.this.needDay) {
                        TimerTextView.this.setText(TimerTextView.this.formatRemainFromDay(TimerTextView.this.mlRemainTime));
                    } else if (TimerTextView.this.needHourMinSec) {
                        if (TimerTextView.this.timeColor != -1) {
                            TimerTextView.this.setText(TimerTextView.this.formatRemainWithColorFromHourMinSec(TimerTextView.this.mlRemainTime));
                        } else {
                            TimerTextView.this.setText(TimerTextView.this.formatRemainFromHourMinSec(TimerTextView.this.mlRemainTime));
                        }
                    } else if (TimerTextView.this.fromHour) {
                        if (TimerTextView.this.timeColor != -1) {
                            TimerTextView.this.setText(TimerTextView.this.formatRemainWithColorFromHour(TimerTextView.this.mlRemainTime));
                        } else {
                            TimerTextView.this.setText(TimerTextView.this.formatRemainFromHour(TimerTextView.this.mlRemainTime));
                        }
                    } else if (TimerTextView.this.timeColor != -1) {
                        TimerTextView.this.setText(TimerTextView.this.formatRemainWithColor(TimerTextView.this.mlRemainTime));
                    } else {
                        TimerTextView.this.setText(TimerTextView.this.formatRemain(TimerTextView.this.mlRemainTime));
                    }
                }
            };
            this.mIsTimerStarted = false;
        }
        // The flag was just set to false, so the newly built timer starts at once.
        if (!this.mIsTimerStarted) {
            this.mCdTimer.start();
        }
    }

    private String formatRemain(long mlRemainTime) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            return (String) iSurgeon.surgeon$dispatch("16", new Object[]{this, Long.valueOf(mlRemainTime)});
        } else if (TextUtils.isEmpty(this.mTimerHint)) {
            return "";
        } else {
            // For example, 125,500 ms is 125 s, giving a = 5 seconds and b = 2 minutes. Hours are
            // discarded, so 3,725,000 ms also shows 2 and 5. Both values are passed as Long,
            // minutes first, so the hint's placeholders must accept numbers.
            long a = (mlRemainTime / 1000) % 60;
            long b = ((mlRemainTime / 1000) / 60) % 60;
            return String.format(this.mTimerHint, new Object[]{Long.valueOf(b), Long.valueOf(a)});
        }
    }

    private String formatRemainFromDay(long mlRemainTime) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return (String) iSurgeon.surgeon$dispatch("7", new Object[]{this, Long.valueOf(mlRemainTime)});
        }
        // For example, 93,784,000 ms is 93,784 s: second 4, minutes 1,563 % 60 = 3, hour 26, which
        // then splits into day 1 and hour 2, giving "1天02:03:04".
        long second = (mlRemainTime / 1000) % 60;
        long min = ((mlRemainTime / 1000) / 60) % 60;
        long hour = (mlRemainTime / 1000) / 3600;
        long day = hour / 24;
        hour %= 24;
        // Below one full day, the day prefix is dropped and only HH:mm:ss appears.
        if (day > 0) {
            return String.format(Locale.getDefault(), "%d天%02d:%02d:%02d", new Object[]{Long.valueOf(day), Long.valueOf(hour), Long.valueOf(min), Long.valueOf(second)});
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", new Object[]{Long.valueOf(hour), Long.valueOf(min), Long.valueOf(second)});
        }
    }

    private String formatRemainFromHour(long mlRemainTime) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            return (String) iSurgeon.surgeon$dispatch("12", new Object[]{this, Long.valueOf(mlRemainTime)});
        }
        // For example, 3,723,000 ms gives min 62, hour 1 and a = 2, so the hint receives 1 and 2.
        // Seconds are dropped and hours wrap past 23, so 25 hours shows as 1.
        long min = (mlRemainTime / 1000) / 60;
        long hour = (mlRemainTime / 1000) / 3600;
        long a = min % 60;
        return String.format(this.mTimerHint, new Object[]{hour % 24, a});
    }

    private String formatRemainFromHourMinSec(long mlRemainTime) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            return (String) iSurgeon.surgeon$dispatch("14", new Object[]{this, Long.valueOf(mlRemainTime)});
        }
        long a = (mlRemainTime / 1000) % 60;
        long min = (mlRemainTime / 1000) / 60;
        long hour = min / 60;
        min %= 60;
        // For example, 90,061,000 ms is 90,061 s: seconds 1, minutes 1,501, hour 25, min 1.
        // Without actualHours the hour becomes 1, giving "01", "01", "01"; with it the hour stays
        // "25".
        if (!this.actualHours) {
            hour %= 24;
        }
        String newHour = String.valueOf(hour);
        String newMin = String.valueOf(min);
        String second = String.valueOf(a);
        // Padding turns the values into strings, so here the hint's placeholders receive text, not
        // numbers.
        if (min < 10) {
            newMin = StringJoinUtil.concatWithLong("0", min);
        }
        if (hour < 10) {
            newHour = StringJoinUtil.concatWithLong("0", hour);
        }
        if (a < 10) {
            second = StringJoinUtil.concatWithLong("0", a);
        }
        return String.format(this.mTimerHint, new Object[]{newHour, newMin, second});
    }

    private SpannableStringBuilder formatRemainWithColor(long mlRemainTime) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "18")) {
            return (SpannableStringBuilder) iSurgeon.surgeon$dispatch("18", new Object[]{this, Long.valueOf(mlRemainTime)});
        }
        long a = (mlRemainTime / 1000) % 60;
        long min = ((mlRemainTime / 1000) / 60) % 60;
        String newA = String.valueOf(a);
        String newMin = String.valueOf(min);
        if (a < 10) {
            newA = StringJoinUtil.concatWithLong("0", a);
        }
        if (min < 10) {
            newMin = StringJoinUtil.concatWithLong("0", min);
        }
        // Padded strings are passed minutes first, then seconds.
        String time = String.format(this.mTimerHint, new Object[]{newMin, newA});
        SpannableStringBuilder builder = new SpannableStringBuilder(time);
        // Number positions are found by searching the formatted text; lastIndexOf for seconds
        // keeps equal values such as "05" and "05" on separate spans.
        int minIndex = time.indexOf(newMin);
        int aIndex = time.lastIndexOf(newA);
        builder.setSpan(new ForegroundColorSpan(this.timeColor), minIndex, newMin.length() + minIndex, 34);
        builder.setSpan(new ForegroundColorSpan(this.timeColor), aIndex, newA.length() + aIndex, 34);
        return builder;
    }

    private SpannableStringBuilder formatRemainWithColorFromHour(long mlRemainTime) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            return (SpannableStringBuilder) iSurgeon.surgeon$dispatch("15", new Object[]{this, Long.valueOf(mlRemainTime)});
        }
        long min = (mlRemainTime / 1000) / 60;
        long hour = (mlRemainTime / 1000) / 3600;
        long a = min % 60;
        // Only hour and minute are shown, and here the hour wraps regardless of actualHours.
        hour %= 24;
        String newHour = String.valueOf(hour);
        String newMin = String.valueOf(a);
        if (a < 10) {
            newMin = StringJoinUtil.concatWithLong("0", a);
        }
        if (hour < 10) {
            newHour = StringJoinUtil.concatWithLong("0", hour);
        }
        String time = String.format(this.mTimerHint, new Object[]{newHour, newMin});
        SpannableStringBuilder builder = new SpannableStringBuilder(time);
        // indexOf for the hour and lastIndexOf for the minute keep identical values apart, as in
        // the minute-second variant.
        int hourIndex = time.indexOf(newHour);
        int minIndex = time.lastIndexOf(newMin);
        builder.setSpan(new ForegroundColorSpan(this.timeColor), hourIndex, newHour.length() + hourIndex, 34);
        builder.setSpan(new ForegroundColorSpan(this.timeColor), minIndex, newMin.length() + minIndex, 34);
        return builder;
    }

    private SpannableStringBuilder formatRemainWithColorFromHourMinSec(long mlRemainTime) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            return (SpannableStringBuilder) iSurgeon.surgeon$dispatch("13", new Object[]{this, Long.valueOf(mlRemainTime)});
        }
        long allSec = mlRemainTime / 1000;
        long min = allSec / 60;
        long hour = min / 60;
        min %= 60;
        if (!this.actualHours) {
            hour %= 24;
        }
        long a = allSec % 60;
        String newHour = String.valueOf(hour);
        String newMin = String.valueOf(min);
        String newA = String.valueOf(a);
        if (min < 10) {
            newMin = StringJoinUtil.concatWithLong("0", min);
        }
        if (hour < 10) {
            newHour = StringJoinUtil.concatWithLong("0", hour);
        }
        if (a < 10) {
            newA = StringJoinUtil.concatWithLong("0", a);
        }
        String time = String.format(this.mTimerHint, new Object[]{newHour, newMin, newA});
        SpannableStringBuilder builder = new SpannableStringBuilder(time);
        int hourIndex = time.indexOf(newHour);
        // Searching for minutes from just after the hour match stops identical hour and minute
        // strings, such as "01" and "01", from coloring the same characters; seconds use
        // lastIndexOf for the same reason.
        int minIndex = time.indexOf(newMin, hourIndex + newHour.length());
        int AIndex = time.lastIndexOf(newA);
        builder.setSpan(new ForegroundColorSpan(this.timeColor), hourIndex, newHour.length() + hourIndex, 34);
        builder.setSpan(new ForegroundColorSpan(this.timeColor), minIndex, newMin.length() + minIndex, 34);
        builder.setSpan(new ForegroundColorSpan(this.timeColor), AIndex, newA.length() + AIndex, 34);
        return builder;
    }

    @Override
    protected void onAttachedToWindow() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "20")) {
            iSurgeon.surgeon$dispatch("20", new Object[]{this});
            return;
        }
        super.onAttachedToWindow();
        // Resumes only if a timer had started and detach marked it unfinished. The new remain is
        // measured against the stored deadline, so it may be zero or negative if the deadline
        // passed while detached. fromHour is carried over, and the other format flags persist as
        // fields.
        if (this.endTime > 0 && this.stopAuto) {
            startTimer(this.endTime - SystemClock.elapsedRealtime(), this.fromHour);
        }
        // Cleared so a second attach without a detach in between does not restart the timer again.
        this.stopAuto = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "19")) {
            iSurgeon.surgeon$dispatch("19", new Object[]{this});
            return;
        }
        super.onDetachedFromWindow();
        // Capture whether an unfinished timer existed before stopTimer() nulls it. Set stopAuto
        // after the call, because stopTimer() clears it.
        if (this.needAutoCancelTimerWhenOnDettach) {
            boolean z;
            // A timer counts as unfinished only if one exists and the last tick left more than
            // zero milliseconds.
            if (this.mCdTimer != null && this.mlRemainTime > 0) {
                z = true;
            } else {
                z = false;
            }
            stopTimer();
            this.stopAuto = z;
        }
    }

    /**
     * Read by the hour-min-sec formatters on each tick, so changing it while a countdown runs
     * takes effect on the next update.
     */
    public void setActualHours(boolean actualHours) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "22")) {
            iSurgeon.surgeon$dispatch("22", new Object[]{this, Boolean.valueOf(actualHours)});
            return;
        }
        this.actualHours = actualHours;
    }
}
