package com.taobao.movie.android.app.friend.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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

import java.util.concurrent.atomic.AtomicReference;

import localgateway.LocalGateway;

/** The fans list ("myfans"): the gateway's page of fans (an object in returnValue) gives one row per fan, with a follow button that shows whether the user follows back; a tap follows back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FansActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void listsTheFans() {
        RecyclerView list = openFans();

        assertEquals("小林", text(list, 0, R.id.nick));
        assertTrue(text(list, 0, R.id.is_follow).endsWith("已关注"));
        assertEquals("阿青", text(list, 1, R.id.nick));
        assertEquals("(同事)", text(list, 1, R.id.name));
        assertEquals("看过 12 部", text(list, 1, R.id.tv_info));
        assertTrue(text(list, 1, R.id.is_follow).endsWith(" 关注"));
    }

    /** Following a fan back: the tap sends focusUser for that user, and the button turns to "已关注". */
    @Test
    public void followsAFanBack() {
        RecyclerView list = openFans();
        AtomicReference<JSONObject> sent = new AtomicReference<>();
        gateway.register("mtop.film.MtopSnsAPI.focusUser", (data, catalogue) -> {
            sent.set(data);
            return true;
        });

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.is_follow).performClick();
        long end = System.currentTimeMillis() + 30000;
        while (!text(list, 1, R.id.is_follow).endsWith("已关注") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }

        assertEquals("u2", sent.get().getString("toUserId"));
        assertEquals(Boolean.TRUE, sent.get().getBoolean("isFocused"));
        assertTrue(text(list, 1, R.id.is_follow).endsWith("已关注"));
    }

    private LocalGateway gateway;

    private RecyclerView openFans() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        DoloresInitHelperKt.initDolores();
        gateway = LocalGateway.install();
        gateway.register("mtop.film.MtopSnsAPI.getFansByPage", (data, catalogue) -> JSON.parseObject(
                "{\"count\":2,\"lastId\":\"u2\",\"focusUsers\":[{\"userId\":\"u1\",\"userNick\":\"小林\",\"isFocused\":true},"
                        + "{\"userId\":\"u2\",\"userNick\":\"阿青\",\"markName\":\"同事\",\"highlight\":\"看过 12 部\"}]}"));

        FansActivity activity = Robolectric.buildActivity(FansActivity.class, new Intent(app, FansActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.combolist);
        long end = System.currentTimeMillis() + 30000;
        while ((list.getAdapter() == null || list.getAdapter().getItemCount() < 2) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
