package com.taobao.movie.android.app.ui.schedule.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageScheduleViewMo;
import com.taobao.movie.android.trade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A schedule row's holder is made on the row's layout (the schedule list pre-creates them): the layout holds the
 * views the holder looks up and paints (it lacked the price unit, the tags, the sale start, the activity block...,
 * so the holder's constructor threw NullPointerException and no row could be made).
 */
@RunWith(RobolectricTestRunner.class)
public class FilmScheduleDataItemTest {
    @Test
    public void theRowHolderIsMadeOnItsLayout() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_cinema_frag_schedule_list, parent, false);

        new FilmScheduleDataItem.ViewHolder(row);

        // the price unit takes the price's theme colour; the contrast price block its card background
        TextView price = row.findViewById(R.id.real_value);
        TextView unit = row.findViewById(R.id.price_unit);
        assertEquals(price.getCurrentTextColor(), unit.getCurrentTextColor());
        assertNotNull(row.findViewById(R.id.contrast_price_container).getBackground());
    }

    @Test
    public void aRowWithACardPriceAndNoTagsShowsTheDefaultCardLabel() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.oscar_cinema_frag_schedule_list, parent, false);
        SchedulePageScheduleViewMo schedule = new SchedulePageScheduleViewMo();
        schedule.scheduleId = "s1";
        schedule.showVersion = "2D";
        schedule.hallName = "1号厅";
        schedule.memberTradePrice = 3500;

        new FilmScheduleDataItem(schedule, 0, null, "c1", "影城", "s1", "f1", 0).onBindViewHolder(new FilmScheduleDataItem.ViewHolder(row));

        // no tag object: the card price keeps its default label instead of the bind throwing
        assertEquals("影城卡价", ((TextView) row.findViewById(R.id.schedule_member_card_price_suffix)).getText().toString());
    }
}
