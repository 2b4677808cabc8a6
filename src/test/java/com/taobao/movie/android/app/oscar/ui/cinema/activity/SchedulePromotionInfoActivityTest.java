/*
 * Starts the promotion page with a PromotionMo under PROMOTION_KEY and checks that its tag, title
 * and long description appear in their three text views. A second activity is built with no intent
 * extras. Because it has no promotion to show, it must already be finishing when setup returns.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.taobao.movie.android.integration.oscar.model.PromotionMo;
import com.taobao.movie.android.trade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A schedule's promotion details: tag, title and description of the promotion passed in; without one the page closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SchedulePromotionInfoActivityTest {
    @Test
    public void showsThePromotionOrCloses() {
        // Only the three fields that the page shows are set; the other fields keep their defaults.
        PromotionMo promotion = new PromotionMo();
        promotion.activityTag = "特惠";
        promotion.activityTitle = "周二半价";
        promotion.longDescription = "每周二购票立减一半，每人限两张";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchedulePromotionInfoActivity.class)
                .putExtra(SchedulePromotionInfoActivity.PROMOTION_KEY, promotion);
        SchedulePromotionInfoActivity activity = Robolectric.buildActivity(SchedulePromotionInfoActivity.class, intent).setup().get();
        assertEquals("特惠", ((TextView) activity.findViewById(R.id.schedule_promotion_tag)).getText().toString());
        assertEquals("周二半价", ((TextView) activity.findViewById(R.id.schedule_promotion_title)).getText().toString());
        assertEquals("每周二购票立减一半，每人限两张", ((TextView) activity.findViewById(R.id.schedule_promotion_des)).getText().toString());

        // buildActivity without an intent gives one with no extras, so the page finds no promotion
        // and finishes itself during setup.
        assertTrue(Robolectric.buildActivity(SchedulePromotionInfoActivity.class).setup().get().isFinishing());
    }
}
