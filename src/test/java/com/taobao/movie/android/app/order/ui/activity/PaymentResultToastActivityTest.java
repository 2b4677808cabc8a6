/*
 * Opens the rights page as its handler would, with the payment result serialized into a bundle,
 * and reads the texts it shows. One test gives two rewards, one with an expiry and a price and one
 * with neither, checks the title and each row, then moves the clock past the close button's guard
 * and taps it. The other opens it with an empty result and expects it to be finishing already.
 */
package com.taobao.movie.android.app.order.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.common.sync.XPToast.XPToastModel.PaymentResultToastModel;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

/** The rights a payment earned: title, one row per reward (until when, its price in yuan); close shuts it; no rewards, no page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentResultToastActivityTest {
    /**
     * Builds the intent with the handler's action and extra key, runs the activity to resumed and
     * drains the main looper, so the returned page is fully bound.
     */
    private static PaymentResultToastActivity open(PaymentResultToastModel result) {
        // As PaymentResultToastHandler sends it: action "paymentresulttoast", the result under "paymentresultdata".
        Bundle bundle = new Bundle();
        bundle.putSerializable("paymentresultdata", result);
        Intent intent = new Intent("paymentresulttoast").setClass(RuntimeEnvironment.getApplication(), PaymentResultToastActivity.class)
                .putExtras(bundle);
        PaymentResultToastActivity activity = Robolectric.buildActivity(PaymentResultToastActivity.class, intent).setup().get();
        // Work the page posted during setup runs here, before any assertion reads a view.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The unit is always "元". costPrice is a string in fen: "1250" is shown as "12.5".
     */
    private static PaymentResultToastModel.RewardsBean reward(String id, String desc, String expire, String costPrice) {
        PaymentResultToastModel.RewardsBean bean = new PaymentResultToastModel.RewardsBean();
        bean.rewardId = id;
        bean.rewardDesc = desc;
        bean.gmtExpire = expire;
        bean.costPrice = costPrice;
        bean.rewardUnit = "元";
        return bean;
    }

    /**
     * Reads the text of the TextView with the given id under view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theRewardsAreListedAndCloseShutsThePage() {
        PaymentResultToastModel result = new PaymentResultToastModel();
        result.title = "支付成功";
        result.subTitle = "恭喜获得2项权益";
        result.rewards = new ArrayList<>();
        // The expiry "2026-12-31 23:59:59" shows as its date alone, "有效期至 2026-12-31", and "1250"
        // fen as "12.5".
        result.rewards.add(reward("101", "5元观影券", "2026-12-31 23:59:59", "1250"));
        // With no expiry and no price, the row still appears, but its price view is left
        // invisible.
        result.rewards.add(reward("102", "小吃兑换券", null, null));
        PaymentResultToastActivity activity = open(result);

        // The title views are looked up from the decor view, the window's top view.
        assertEquals("支付成功", text(activity.getWindow().getDecorView(), R.id.red_packet_title));
        assertEquals("恭喜获得2项权益", text(activity.getWindow().getDecorView(), R.id.red_packet_sub_title));
        ViewGroup rows = activity.findViewById(R.id.red_packet_container);
        assertEquals(2, rows.getChildCount());
        assertEquals("5元观影券", text(rows.getChildAt(0), R.id.title));
        assertEquals("有效期至 2026-12-31", text(rows.getChildAt(0), R.id.period));
        assertEquals("12.5", text(rows.getChildAt(0), R.id.cost_price));
        assertEquals("元", text(rows.getChildAt(0), R.id.cost_unit));
        assertEquals("小吃兑换券", text(rows.getChildAt(1), R.id.title));
        assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.cost_price).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the close button ignores taps within 500 ms of the clock's start
        // The tap comes after the clock has moved a second, so it is not dropped as too early.
        activity.findViewById(R.id.dialog_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutRewardsThePageCloses() {
        // A fresh model has no rewards, so the page is finishing right after setup.
        assertTrue(open(new PaymentResultToastModel()).isFinishing());
    }
}
