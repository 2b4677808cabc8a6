/*
 * Shows a coupon's expiry in a TimerTextView by comparing the expiry date with the time from
 * TimeSyncer and with the boundaries from DateUtil.getStartOfDayAfter. The full method picks among
 * a dated text, a red live countdown and red day labels, while the compact method only tells
 * expired from a red countdown. Both dereference date, so a null date throws NullPointerException
 * unless the hook takes the call.
 */
package com.taobao.movie.android.app.ui.coupon;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.utils.ResHelper;

import java.util.Date;

import unnamed.StringBuilderFactory;

public class CouponUtil {
    private static transient ISurgeon $surgeonFlag;

    public static void updateCouponValidity(TimerTextView timerTextView, Date date) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{timerTextView, date});
        } else if (date.getTime() < TimeSyncer.INSTANCE.currentTimeMillis()) {
            StringBuilder a2 = StringBuilderFactory.newBuilder("有效期至");
            a2.append(DateUtil.formatDate(date));
            timerTextView.setText(a2.toString());
        } else if (date.getTime() < DateUtil.getStartOfDayAfter(1).getTime()) {
            timerTextView.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
            timerTextView.setTimerHint(R.string.coupon_timer_text);
            timerTextView.startTimerByHourMinSec(date.getTime() - TimeSyncer.INSTANCE.currentTimeMillis());
            timerTextView.setText("");
        } else if (date.getTime() < DateUtil.getStartOfDayAfter(2).getTime()) {
            timerTextView.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
            timerTextView.setText("明天过期");
        } else if (date.getTime() < DateUtil.getStartOfDayAfter(3).getTime()) {
            timerTextView.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
            timerTextView.setText("后天过期");
        } else {
            StringBuilder a3 = StringBuilderFactory.newBuilder("有效期至");
            a3.append(DateUtil.formatDate(date));
            timerTextView.setText(a3.toString());
        }
    }

    /**
     * There are no day bands here: any future expiry, even weeks away, starts the
     * hour-minute-second countdown in red for both text and time.
     */
    public static void updateCouponValidityCompact(TimerTextView timerTextView, Date date) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{timerTextView, date});
        } else if (date.getTime() < TimeSyncer.INSTANCE.currentTimeMillis()) {
            timerTextView.setText("已过期");
        } else {
            timerTextView.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
            timerTextView.setTimeColor(ResHelper.getColor(R.color.tpp_primary_red));
            timerTextView.setTimerHint(R.string.coupon_timer_text);
            timerTextView.startTimerByHourMinSec(date.getTime() - TimeSyncer.INSTANCE.currentTimeMillis());
            timerTextView.setText("");
        }
    }
}
