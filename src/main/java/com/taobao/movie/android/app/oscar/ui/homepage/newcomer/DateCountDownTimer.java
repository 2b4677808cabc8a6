/*
 * A countdown timer that ticks once a second and turns the remaining milliseconds into display
 * text. On each tick a pluggable MillisFormat first splits the time into a four-slot array of
 * seconds, minutes, hours and days with formatDateTime. Its onResult then renders that array into
 * the string passed to showText. When less than a second remains, the timer cancels itself and
 * calls onFinish. Both onFinish and showText throw by default, so a subclass has to override them
 * before the timer runs.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import android.os.CountDownTimer;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.taobao.movie.android.utils.DateUtils;

import java.util.Date;

import unnamed.StringBuilderUtils2;
import unnamed.StringJoinUtil;

public class DateCountDownTimer extends CountDownTimer {

    public interface MillisFormat {
        /**
         * 把毫秒转换成日时分秒
         *
         * @param time 毫秒
         * @return 秒、分、时、天
         */
        long[] formatDateTime(long time);

        /**
         * 获取返回值
         */
        String onResult(long[] millis);
    }


    /**
     * 毫秒转换成时分秒的格式化
     */
    private MillisFormat formatter = new DefaultMillisFormat();

    /**
     * The tick interval is fixed at 1000 ms, and millisInFuture is the full countdown length.
     */
    public DateCountDownTimer(long millisInFuture) {
        super(millisInFuture, 1000);
    }

    /**
     * With a null formatter, ticks render nothing, but the finish path under one second still
     * runs.
     */
    public void setMillisFormat(MillisFormat millisFormat) {
        this.formatter = millisFormat;
    }

    /**
     * 默认的格式化
     */
    public static class DefaultMillisFormat implements MillisFormat {

        @Override
        public long[] formatDateTime(long time) {
            long[] millis = new long[4];
            // Whole days are taken out first: 90061000 ms gives day 1 and leaves 3661000 ms for
            // the rest.
            long day = time / 24L / 60L / 60L / 1000L;
            long tempTime = time;
            if (day > 0) {
                tempTime = time - day * 24L * 60L * 60L * 1000L;
            }
            // Continuing the example, 3661000 ms becomes 3661 s, 61 min and 1 h, and the modulos
            // below reduce these to 1 s, 1 min and 1 h.
            long second = tempTime / 1000L;
            long minute = second / 60L;
            long hour = minute / 60L;
            second = second % 60L;
            minute = minute % 60L;
            hour = hour % 24L;
            // The slot order is seconds, minutes, hours, days, which is the order onResult reads
            // back.
            millis[0] = second;
            millis[1] = minute;
            millis[2] = hour;
            millis[3] = day;
            return millis;
        }

        @Override
        public String onResult(long[] millis) {
            long second = millis[0], minute = millis[1], hour = millis[2], day = millis[3];
            StringBuilder ym = new StringBuilder();
            // Values below 10 are prefixed with "0" through concatWithLong, so 5 shows as 05.
            String hr = hour < 10 ? StringJoinUtil.concatWithLong("0", hour) : String.valueOf(hour);
            String min = minute < 10 ? StringJoinUtil.concatWithLong("0", minute) : String.valueOf(minute);
            //超过一天
            if (day > 0) {
                // With a day or more left, seconds are dropped, as in 01天01时01分. Otherwise the
                // output is hours, minutes and seconds, as in 01时01分01秒.
                String dd = day < 10 ? StringJoinUtil.concatWithLong("0", day) : String.valueOf(day);
                StringBuilderUtils2.appendAll(ym, dd, "天", hr, "时");
                ym.append(min);
                ym.append("分");
            } else {
                String sec = second < 10 ? StringJoinUtil.concatWithLong("0", second) : String.valueOf(second);
                StringBuilderUtils2.appendAll(ym, hr, "时", min, "分");
                ym.append(sec);
                ym.append("秒");
            }
            return ym.toString();
        }
    }

    @Override
    public void onTick(long millis) {
        // cancel stops the timer's own callbacks before onFinish is called here directly.
        if (millis < 1000) {
            // 剩余不足一秒时直接结束
            cancel();
            onFinish();
        } else {
            if (formatter != null) {
                String time = formatter.onResult(formatter.formatDateTime(millis));
                showText(time);
            }
        }
    }

    /**
     * Formats against a fixed target timestamp. Beyond one day it reports the days between today's
     * server date and the target's date. Otherwise it shows clock-style H:M:S text.
     */
    public static class TargetMillisFormat implements MillisFormat {

        long targetMillis;

        DefaultMillisFormat fallbackFormat = new DefaultMillisFormat();

        public TargetMillisFormat(long targetMillis) {
            this.targetMillis = targetMillis;
        }

        @Override
        public long[] formatDateTime(long delta) {
            // A targetMillis of 0 or less uses DefaultMillisFormat's split, but this class's
            // onResult still renders the result.
            if (targetMillis > 0) {
                long[] millis = new long[4];
                long day = delta / 24L / 60L / 60L / 1000L;
                // The day slot counts calendar days between dates truncated by truncateToDay, not
                // 24-hour blocks. For example, 30 hours left from 22:00 gives 2. Hours, minutes
                // and seconds stay 0 in this branch.
                if (day > 0) {
                    Date nowTruncateToday = DateUtils.truncateToDay(new Date(TimeSyncer.currentServerTime()));
                    Date target = DateUtils.truncateToDay(new Date(targetMillis));
                    long targetDay = (target.getTime() - nowTruncateToday.getTime()) / 24L / 60L / 60L / 1000L;
                    millis[3] = targetDay;
                } else {
                    long second = delta / 1000L;
                    long minute = second / 60L;
                    long hour = minute / 60L;
                    second = second % 60L;
                    minute = minute % 60L;
                    hour = hour % 24L;
                    millis[0] = second;
                    millis[1] = minute;
                    millis[2] = hour;
                }
                return millis;
            } else {
                // target 时间无效，回退
                return fallbackFormat.formatDateTime(delta);
            }
        }

        @Override
        public String onResult(long[] millis) {
            long second = millis[0], minute = millis[1], hour = millis[2], day = millis[3];
            StringBuilder ym = new StringBuilder();
            String hr = hour < 10 ? StringJoinUtil.concatWithLong("0", hour) : String.valueOf(hour);
            String min = minute < 10 ? StringJoinUtil.concatWithLong("0", minute) : String.valueOf(minute);
            //超过一天
            if (day > 0) {
                // Days print unpadded with no time part, such as 3天. Otherwise the output is
                // HH:MM:SS, such as 01:05:09.
                ym.append(day);
                ym.append("天");
            } else {
                String sec = second < 10 ? StringJoinUtil.concatWithLong("0", second) : String.valueOf(second);
                StringBuilderUtils2.appendAll(ym, hr, ":", min, ":");
                ym.append(sec);
            }
            return ym.toString();
        }
    }

    @Override
    public void onFinish() {
        // Throws unless overridden; onTick calls it once less than a second remains.
        throw new UnsupportedOperationException();
    }

    public void showText(String text) {
        // Receives the formatted text on every tick of a second or more; throws unless overridden.
        throw new UnsupportedOperationException();
    }
}
