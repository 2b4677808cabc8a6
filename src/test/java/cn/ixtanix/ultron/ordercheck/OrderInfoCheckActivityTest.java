package cn.ixtanix.ultron.ordercheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The order check screen: without a valid check bean (no title) it hands back RESULT_OK at once, so the order goes on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderInfoCheckActivityTest {
    private static OrderInfoCheckActivity open(String infobean) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInfoCheckActivity.class)
                .putExtra("infobean", infobean).putExtra("orderViewers", "观演人：张三");
        OrderInfoCheckActivity activity = Robolectric.buildActivity(OrderInfoCheckActivity.class, intent).setup().get();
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
}
