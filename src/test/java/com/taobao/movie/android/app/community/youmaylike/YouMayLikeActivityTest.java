package com.taobao.movie.android.app.community.youmaylike;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.community.R;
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

/** Guess what you like (pg youmaylike): the gateway's guesses as film cards under its title; signed out, the want entry asks to sign in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YouMayLikeActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void theGuessedFilmsAreShownAsCards() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        DoloresInitHelperKt.initDolores();
        JSONArray guesses = new JSONArray();
        String[][] films = {{"1", "长安三万里"}, {"2", "封神第一部"}, {"3", "奥本海默"}};
        for (String[] f : films) {
            JSONObject film = new JSONObject();
            film.put("id", f[0]);
            film.put("showName", f[1]);
            guesses.add(film);
        }
        // Dolores reads the page from data itself, so its fields stand beside returnValue.
        LocalGateway.install().register("mtop.film.MtopGuessYouWantAPI.getShowGuessPage", (data, catalogue) ->
                new LocalGateway.Answer(null).with("showGuessList", guesses).with("title", "猜你喜欢").with("subTitle", "根据你的口味推荐")
                        .with("totalWant", 0).with("pickFlag", true));

        YouMayLikeActivity activity = Robolectric.buildActivity(YouMayLikeActivity.class,
                new Intent(app, YouMayLikeActivity.class)).setup().get();
        ViewPager pager = activity.findViewById(R.id.youmaylike_viewpager);
        long end = System.currentTimeMillis() + 30000;
        while ((pager.getAdapter() == null || pager.getAdapter().getCount() < 3) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        ShadowLooper.idleMainLooper();

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("猜你喜欢", ((TextView) activity.findViewById(R.id.youmaylike_txt)).getText().toString());
        assertEquals("根据你的口味推荐", ((TextView) activity.findViewById(R.id.introduce_txt)).getText().toString());
        assertEquals("登录后猜的更准，去登录", ((TextView) activity.findViewById(R.id.wante_see_logo_txt)).getText().toString());
        assertEquals("长安三万里", ((TextView) pager.getChildAt(0).findViewById(R.id.film_name_txt)).getText().toString());
    }
}
