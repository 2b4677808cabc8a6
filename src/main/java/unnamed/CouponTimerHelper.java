/*
 * Fills a TimerTextView with a date's expiry state, comparing the date to the synced current time
 * from TimeSyncer. showExpiryText chooses between a fixed "valid until" date, a live countdown,
 * and labels for expiry tomorrow or the day after. showTimerText only tells an expired date from a
 * running countdown. Both methods end by setting the text, which stays empty when a countdown was
 * started.
 */
package unnamed;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DateUtils;

import java.util.Date;

public class CouponTimerHelper {
    private static transient ISurgeon $surgeonFlag;

    public static void showExpiryText(TimerTextView timerTextView, Date date) {
        // When the instrumentation hook supports method id "1", the call is forwarded to it and
        // nothing below runs.
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{timerTextView, date});
            return;
        }
        String text = "";
        long time = date.getTime();
        TimeSyncer timeSyncer = TimeSyncer.INSTANCE;
        // The tests run in order, so each later bound only sees dates at or past the previous one.
        // Past dates get the formatted date. Dates before offset day 1 get a countdown. Dates
        // before offsets 2 and 3 get the two day labels. Anything later gets the formatted date
        // again.
        if (time < timeSyncer.getCurrentTime()) {
            text = StringBuilderHelper.newBuilder("有效期至").append(DateUtils.formatDate(date)).toString();
        } else if (time < DateUtils.getDateOffsetFromToday(1).getTime()) {
            timerTextView.setTextColor(ColorTheme.primaryColor());
            timerTextView.setTimerHint(R.string.coupon_timer_text);
            // The countdown is given the remaining milliseconds, the expiry minus the synced now.
            // For example, 90 minutes left gives 5,400,000.
            timerTextView.startTimerByHourMinSec(date.getTime() - timeSyncer.getCurrentTime());
        } else if (time < DateUtils.getDateOffsetFromToday(2).getTime()) {
            timerTextView.setTextColor(ColorTheme.primaryColor());
            text = "明天过期";
        } else if (time < DateUtils.getDateOffsetFromToday(3).getTime()) {
            timerTextView.setTextColor(ColorTheme.primaryColor());
            text = "后天过期";
        } else {
            text = StringBuilderHelper.newBuilder("有效期至").append(DateUtils.formatDate(date)).toString();
        }
        timerTextView.setText(text);
    }

    public static void showTimerText(TimerTextView timerTextView, Date date) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{timerTextView, date});
            return;
        }
        String text = "";
        long time = date.getTime();
        TimeSyncer timeSyncer = TimeSyncer.INSTANCE;
        // Any date that is not already in the past starts a countdown here, however far away it
        // is.
        if (time < timeSyncer.getCurrentTime()) {
            text = "已过期";
        } else {
            timerTextView.setTextColor(ColorTheme.primaryColor());
            timerTextView.setTimeColor(ColorTheme.primaryColor());
            timerTextView.setTimerHint(R.string.coupon_timer_text);
            timerTextView.startTimerByHourMinSec(date.getTime() - timeSyncer.getCurrentTime());
        }
        timerTextView.setText(text);
    }
}
