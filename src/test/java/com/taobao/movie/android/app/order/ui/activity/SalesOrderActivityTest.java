package com.taobao.movie.android.app.order.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.trade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Snacks: a cinema's schedule page lists its goods; a goods' buy button opens the goods order page with it, one of
 * it, and its price from the catalogue (paying asks for the phone number that the user has not given); one more of it
 * prices the order again.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesOrderActivityTest {
    @Test
    public void aGoodsBoughtFromTheSchedulePageIsOnTheGoodsOrderPage() {
        Activity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷");
        Activity schedule = FromStart.open(main, "tbmovie://taobao.com/selectschedule?cinemaid=2003&showid=1001");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(schedule).contains("中杯可乐一杯，中份爆米花一份 | ¥28 | 购买")));
        FromStart.idleFor(1000); // taps right after the start are ignored as repeats
        for (Intent started; (started = shadowOf(schedule).peekNextStartedActivity()) != null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction()); ) {
            shadowOf(schedule).getNextStartedActivity(); // the location permission asked for at the start, left unanswered
        }
        FromStart.tap(schedule, "购买"); // the first goods: 小食单人套餐, 28 yuan

        Activity order = FromStart.next(schedule);
        assertEquals(SalesOrderActivity.class, order.getClass());
        View list = order.findViewById(R.id.recycler_view);
        // the goods with its description, price and count, the phone row, the wallet; the price to pay
        assertTrue(FromStart.waitFor(() -> laidOut(list).contains(" | 观影小食 | 中杯可乐一杯，中份爆米花一份 | ¥28 | 1 | ")));
        // under the page's title bar with its back button
        assertTrue(FromStart.texts(order), FromStart.texts(order).startsWith(" | 返回 | 确认订单 | ")
                && FromStart.texts(order).endsWith(" | 支付宝 | 28 | 立即付款"));
        // one more of it: the order is priced again and still lists the ways to pay
        list.findViewById(com.taobao.movie.android.bricks.R.id.select_add).performClick();
        assertTrue(FromStart.waitFor(() -> laidOut(list).contains(" | ¥28 | 2 | ")));
        assertTrue(laidOut(list), laidOut(list).contains(" | 支付宝"));
    }

    /** The texts of a list laid out on a phone-sized screen. */
    static String laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return FromStart.texts(list);
    }
}
