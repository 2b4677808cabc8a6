package com.taobao.movie.android.app.friend.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.sdk.infrastructure.dolores.DoloresInitHelperKt;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;
import com.taobao.movie.appinfo.shawshank.MovieShawshankSDKDebugCallback;
import com.taobao.movie.shawshank.convert.CompositeConverter;
import com.taobao.movie.shawshank.sdk.ShawshankSDK;

import mtopsdk.mtop.domain.EnvModeEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import localgateway.LocalGateway;

import unnamed.AppEntry;

/** A user's homepage ("homepage", userId/mixUserId): the header shows the user the gateway sends, with introduction, IP place and counts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersonalActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void showsTheUsersHeader() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        DoloresInitHelperKt.initDolores();
        LocalGateway.install().register("mtop.film.MtopSnsAPI.getMixFocusedUser", (data, catalogue) -> JSON.parseObject(
                "{\"userId\":\"" + data.getString("toUserId") + "\",\"userNick\":\"老周\",\"highlight\":\"爱看纪录片\",\"ipCityName\":\"浙江\","
                        + "\"wantedNum\":12,\"watchedNum\":30,\"commentNum\":5}"));

        Intent intent = new Intent(app, PersonalActivity.class).putExtra("userId", "u3").putExtra("mixUserId", "m3");
        PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.combolist);
        long end = System.currentTimeMillis() + 30000;
        while ((list.getAdapter() == null || list.getAdapter().getItemCount() < 1) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        list.measure(1080, 4000);
        list.layout(0, 0, 1080, 4000);

        assertEquals("老周", text(list, R.id.user_name));
        assertEquals("爱看纪录片", text(list, R.id.user_desc));
        assertEquals("IP属地：浙江", text(list, R.id.user_location));
        assertEquals("12", text(list, R.id.want_tv));
        assertEquals("30", text(list, R.id.watched_tv));
        assertEquals("5", text(list, R.id.note_tv));
        assertTrue(text(list, R.id.is_follow).endsWith(" 关注")); // signed out: the follow button asks to follow
    }

    private static String text(RecyclerView list, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(id)).getText().toString();
    }
}
