/*
 * Walks from the main screen through sign-in and the settings page into the push settings twice.
 * The Robolectric notification manager is first set to report notifications disabled, then
 * enabled. Each time the test checks the system row's status text and the mask over the first
 * channel's switch. The flag is changed before the push row is tapped again, so the second push
 * page is built after the change. Two helpers force a layout pass on the list and read rows by
 * adapter position.
 */
package com.taobao.movie.android.app.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push settings, from the settings' push row: the system row and one row a channel; while the phone's
 * notifications are off the channel switches are masked.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifySettingActivityTest {

    @Test
    public void channelSwitchesAreMaskedWhileSystemNotificationsAreOff() {
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // This is set before any settings page opens, so the first push page is built while
        // notifications are reported off.
        shadowOf(notifications).setNotificationsEnabled(false);
        Activity settings = FromStart.open(main, "tbmovie://taobao.com/settings");
        FromStart.tap(settings, "消息推送");
        Activity push = FromStart.next(settings);
        assertTrue(push instanceof NotifySettingActivity);
        RecyclerView list = push.findViewById(R.id.recycler_view);
        // The channels arrive after the page opens; row() lays the list out again on every poll,
        // so row 4 shows up once all five rows are bound.
        assertTrue(FromStart.waitFor(() -> row(list, 4) != null));
        // the system row, then order, coupons, replies, wanted films
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("已关闭", text(list, 0, R.id.setting_notify_system_notify_status));
        assertEquals("订单", text(list, 1, R.id.setting_notify_channel_title));
        assertEquals("想看电影", text(list, 4, R.id.setting_notify_channel_title));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.setting_notify_channel_switch_mask).getVisibility());

        // The first push page is left as it is; tapping the push row again yields a new page whose
        // rows must reflect the new flag.
        shadowOf(notifications).setNotificationsEnabled(true);
        FromStart.tap(settings, "消息推送");
        RecyclerView again = FromStart.next(settings).findViewById(R.id.recycler_view);
        assertTrue(FromStart.waitFor(() -> row(again, 1) != null));
        assertEquals("已开启", text(again, 0, R.id.setting_notify_system_notify_status));
        assertEquals(View.GONE, row(again, 1).findViewById(R.id.setting_notify_channel_switch_mask).getVisibility());
    }

    /**
     * Without an exact measure and layout the RecyclerView attaches no holders, and
     * findViewHolderForAdapterPosition gives null. The 8000 px height leaves room for all five
     * rows. Null means not bound yet, which waitFor treats as keep polling.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Assumes the row is already bound and the id is a TextView; callers wait for the row before
     * calling it.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
