package com.taobao.movie.android.app.product.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.FCodeDetailMo;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.CouponChangedEvent;

/** After a code is bound: the button tells the coupon lists to reload and opens my coupons; without a bound code the page closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindResultActivityTest {
    private final List<Object> events = new ArrayList<>();

    public void onEvent(CouponChangedEvent event) {
        events.add(event);
    }

    private static BindResultActivity open(FCodeDetailMo detail) {
        // pg bindCodeResult: ApplicationInitHelp.startPage opens the activity with the page's bundle.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindResultActivity.class);
        if (detail != null) {
            intent.putExtra("KEY_CODE_DETAIL", detail);
        }
        return Robolectric.buildActivity(BindResultActivity.class, intent).setup().get();
    }

    @Test
    public void theButtonReloadsTheCouponsAndOpensMyCoupons() {
        EventBus.getDefault().register(this);
        try {
            BindResultActivity activity = open(new FCodeDetailMo());
            activity.findViewById(R.id.bind_btn).performClick();

            assertEquals(1, events.size());
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("myfcode", next.getAction());
            ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
            assertEquals(MyCouponsActivity.class.getName(), target.activityInfo.name);
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void withoutABoundCodeThePageCloses() {
        assertTrue(open(null).isFinishing());
    }
}
