/*
 * Binds one EquityCardItem holding a single banner model into a RecyclerView on a bare activity
 * and lays it out. The test then reads the one card inside the row's ViewFlipper. The model's
 * type, marked-up title and subtitle are expected to drive the tag, title, subtitle and
 * receive-button texts.
 */
package com.taobao.movie.android.app.ui.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.trade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The cinema list's equity card row (EquityCardItem, pre-created by the cinema tab): its row layout
 * (cinema_card_container, absent before) holds the flipper, and each card (equity_card_item) the
 * 88VIP receive button the bind hands the subtitle to.
 */
@RunWith(RobolectricTestRunner.class)
public class EquityCardItemTest {
    @Test
    public void aCouponCardShowsItsTitleAndSubtitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        CustomRecyclerAdapter adapter = new CustomRecyclerAdapter(activity);
        recycler.setAdapter(adapter);
        SchedulePageNotifyBannerViewMo coupon = new SchedulePageNotifyBannerViewMo();
        coupon.type = 26;
        // The expected title is 满30减5, so the bind must render the <b> markup as formatting and
        // not show the tags as text.
        coupon.tinyTitle = "满<b>30</b>减5";
        coupon.tinySubTitle = "去使用";
        // One model in the list gives the flipper exactly one child card.
        adapter.addItem(new EquityCardItem(Collections.singletonList(coupon), null));
        activity.setContentView(recycler);
        // Measuring and laying out is what makes the adapter create and bind the row before it is
        // read.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);

        ViewFlipper cards = recycler.getChildAt(0).findViewById(R.id.equity_card_container);
        assertEquals(1, cards.getChildCount());
        View card = cards.getChildAt(0);
        assertEquals("券", ((TextView) card.findViewById(R.id.tag_txt)).getText().toString());
        assertEquals("满30减5", ((TextView) card.findViewById(R.id.title)).getText().toString());
        assertEquals("去使用", ((TextView) card.findViewById(R.id.sub_title)).getText().toString());
        // The receive button must carry the same text as the subtitle.
        assertEquals("去使用", ((TextView) card.findViewById(R.id.receive_88vip_view)).getText().toString());
    }
}
