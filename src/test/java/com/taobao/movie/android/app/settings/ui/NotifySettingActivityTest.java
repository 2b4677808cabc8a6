package com.taobao.movie.android.app.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.home.R;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;

import mtopsdk.mtop.domain.EnvModeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.AppEntry;

/** The push settings: the system row and one row a channel; while system notifications are off the channel switches are masked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotifySettingActivityTest {
    @Test
    public void channelSwitchesAreMaskedWhileSystemNotificationsAreOff() {
        Application app = RuntimeEnvironment.getApplication();
        // As the app's start does (MovieBaseApplication, MovieAppInfoHelper.initAppInfo).
        AppEntry.INSTANCE.init(app, "tpp");
        Cornerstone.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(notifications).setNotificationsEnabled(false);

        ActivityController<NotifySettingActivity> controller = Robolectric.buildActivity(NotifySettingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // the system row, then order, coupons, replies, wanted films
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("已关闭", text(list, 0, R.id.setting_notify_system_notify_status));
        assertEquals("订单", text(list, 1, R.id.setting_notify_channel_title));
        assertEquals("想看电影", text(list, 4, R.id.setting_notify_channel_title));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.setting_notify_channel_switch_mask).getVisibility());

        shadowOf(notifications).setNotificationsEnabled(true);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        list.layout(0, 0, 1080, 4000);
        assertEquals("已开启", text(list, 0, R.id.setting_notify_system_notify_status));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.setting_notify_channel_switch_mask).getVisibility());
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
