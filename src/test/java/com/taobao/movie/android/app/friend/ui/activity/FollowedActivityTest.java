package com.taobao.movie.android.app.friend.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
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

/** The people I follow ("myfocus"): the first tab lists the followed users the gateway sends, each marked as followed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FollowedActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void listsTheFollowedPeople() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        DoloresInitHelperKt.initDolores();
        LocalGateway.install().register("mtop.film.mtopsnsapi.getfocususersbypage", (data, catalogue) -> JSON.parseObject(
                "{\"count\":2,\"lastId\":\"u4\",\"focusUsers\":[{\"userId\":\"u3\",\"userNick\":\"老周\",\"isFocused\":true},"
                        + "{\"userId\":\"u4\",\"userNick\":\"米粒\",\"isFocused\":true}]}"));

        FollowedActivity activity = Robolectric.buildActivity(FollowedActivity.class, new Intent(app, FollowedActivity.class)).setup().get();
        RecyclerView list = null;
        long end = System.currentTimeMillis() + 30000;
        while ((list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 2) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
            View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
            list = page == null ? null : page.findViewById(R.id.combolist);
        }
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("老周", text(list, 0, R.id.nick));
        assertEquals("米粒", text(list, 1, R.id.nick));
        assertTrue(text(list, 1, R.id.is_follow).endsWith("已关注"));
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
