package cn.ixtanix.ultron.ordercheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixtanix.ultron.R;
import com.taobao.movie.android.FromStart;

/**
 * The order check screen. With a valid check bean (a title) it shows the title and one row per detail line (then the
 * viewers and the refund note), fades in with its show animation, reveals the rows one by one and fills the bar; at
 * 100 it hands back RESULT_OK. Without a valid bean (no title) it hands back RESULT_OK at once, so the order goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderInfoCheckActivityTest {
    /** From the start, the check screen as the order page starts it (nothing in the tree routes to it). */
    private static OrderInfoCheckActivity create(String infobean) {
        FromStart.mainScreen();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInfoCheckActivity.class)
                .putExtra("infobean", infobean).putExtra("orderViewers", "观演人：张三");
        return (OrderInfoCheckActivity) FromStart.build(intent);
    }

    private static OrderInfoCheckActivity open(String infobean) {
        OrderInfoCheckActivity activity = create(infobean);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aBeanWithoutTitleLetsTheOrderGoOn() {
        OrderInfoCheckActivity activity = open("{\"detailList\":[\"1张票\"]}");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void noBeanLetsTheOrderGoOn() {
        OrderInfoCheckActivity activity = open(null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aValidBeanShowsTheOrderRowsThenLetsTheOrderGoOn() throws InterruptedException {
        OrderInfoCheckActivity activity = create("{\"title\":\"正在为您核对订单信息\","
                + "\"detailList\":[\"2张 看台票 ¥380\",\"\",\"2026-12-20 19:30 上海大剧院\"],"
                + "\"refundDesc\":\"不支持退票\"}");
        // The whole screen runs its show animation (the app's anim activity_item_animshow).
        View root = activity.findViewById(R.id.order_checking_root);
        assertEquals(1, shadowOf(root).getAnimations().size());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertEquals("正在为您核对订单信息",
                ((TextView) activity.findViewById(R.id.order_checking_top_title)).getText().toString());
        // The blank line is skipped; the viewers and the refund note follow the order's lines.
        LinearLayout rows = activity.findViewById(R.id.order_checking_content_list);
        String[] expected = {"2张 看台票 ¥380", "2026-12-20 19:30 上海大剧院", "观演人：张三", "不支持退票"};
        assertEquals(expected.length, rows.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.order_checking_item_title);
            assertEquals(expected[i], title.getText().toString());
            assertEquals(i == 0 ? 1 : Integer.MAX_VALUE, title.getMaxLines());
            assertEquals(0f, rows.getChildAt(i).getAlpha(), 0f);
        }

        // Rows fade in one by one: 500 ms, then one every 800 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(1f, rows.getChildAt(0).getAlpha(), 0f);
        assertEquals(0f, rows.getChildAt(1).getAlpha(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        for (int i = 0; i < expected.length; i++) {
            assertEquals(1f, rows.getChildAt(i).getAlpha(), 0f);
        }

        // The bar fills on its own thread (5 lines: 700*5 + 100*4 + 500 + 500 = 4900 ms); at 100 the order goes on.
        ProgressBar bar = activity.findViewById(R.id.order_checking_bottom_progress);
        long end = System.currentTimeMillis() + 30_000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, bar.getProgress());
    }
}
