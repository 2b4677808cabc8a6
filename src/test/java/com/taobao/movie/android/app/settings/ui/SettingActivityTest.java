package com.taobao.movie.android.app.settings.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.commonui.SwitchButton;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * Settings: pg settings shows the signed-in user's rows; without a payment account bound
 * (MtopAlipayAPI.verifyIdentity gives no target) there is no payment row. Its push row opens the push settings, whose
 * channels come from the user's settings (user.notifyconfig.get); a channel turned off is kept
 * (user.notifyconfig.set), also when the settings arrived before the rows were bound.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void theSettingsListTheirRowsAndAPushChannelTurnedOffIsKept() {
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        Activity page = FromStart.open(main, "tbmovie://taobao.com/settings");
        assertTrue(page instanceof SettingActivity);
        assertTrue(FromStart.waitFor(() -> FromStart.texts(page).contains("影迷小王")));
        String texts = FromStart.texts(page);
        assertTrue(texts, texts.contains("消息推送 | 已开启 | 隐私设置 | > | 账号与安全"));
        assertFalse(texts, texts.contains("支付设置"));

        FromStart.tap(page, "消息推送");
        Activity push = FromStart.next(page);
        assertTrue(push instanceof NotifySettingActivity);
        RecyclerView list = push.findViewById(R.id.recycler_view);
        assertTrue(FromStart.waitFor(() -> row(list, "订单") != null));
        FromStart.idleFor(1000); // the channels as the user's settings give them
        SwitchButton order = row(list, "订单").findViewById(R.id.setting_notify_channel_switch);
        assertTrue(order.isChecked());
        order.performClick();
        assertTrue(FromStart.waitFor(() -> ((LocalGateway) MtopConfig.inProcessGateway).catalogue.profile(Login.getUserId())
                .channelsOff.contains("ORDER")));
    }

    private static View row(RecyclerView list, String title) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.setting_notify_channel_title);
            if (name != null && title.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
