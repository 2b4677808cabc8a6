package com.taobao.movie.android.app.oscar.ui.smartvideo;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import com.taobao.movie.android.app.cornerstoneimpl.LoginManagerImpl;
import com.taobao.movie.android.home.R;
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

import java.util.ArrayList;
import java.util.List;

import localgateway.LocalGateway;
import unnamed.AppEntry;
import unnamed.AppInitializer;
import unnamed.RegionProvider;

/** A video's related videos ("smartrelatedvideo"): the video itself, then the related ones from getRelatedVideo, each with its title. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImmerseVideoListActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void listsTheVideoAndItsRelatedVideos() throws Exception {
        Application app = start();
        LocalGateway.install().register("mtop.film.MtopTinyVideoAPI.getRelatedVideo", (data, catalogue) -> JSON.parseObject(
                "{\"video\":" + video(data.getString("videoId"), "终极预告") + ",\"relatedVideos\":["
                        + video("202", "幕后花絮") + "," + video("203", "角色特辑") + "]}"));

        // ApplicationInitHelp.startPage: "smartrelatedvideo" -> ImmerseVideoListActivity with the page's bundle.
        Intent intent = new Intent(app, ImmerseVideoListActivity.class).putExtra("videoid", "201");
        ImmerseVideoListActivity activity = Robolectric.buildActivity(ImmerseVideoListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.combolist);
        long end = System.currentTimeMillis() + 30000;
        while (titles(list).size() < 3 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }

        List<String> titles = titles(list);
        assertEquals(3, titles.size());
        assertEquals("终极预告", titles.get(0));
        assertEquals("幕后花絮", titles.get(1));
        assertEquals("角色特辑", titles.get(2));
    }

    /** With a topicid the page is the topic's list (getTopicTinyVideos): the topic's name heads its videos. */
    @Test
    public void aTopicListsItsVideosUnderItsName() throws Exception {
        Application app = start();
        LocalGateway.install().register("mtop.film.MtopVideoAPI.getTopicTinyVideos", (data, catalogue) -> JSON.parseObject(
                "{\"topic\":{\"id\":\"" + data.getString("topicId") + "\",\"topicName\":\"春节档预告\"},\"relatedVideos\":["
                        + video("211", "幕后花絮") + "," + video("212", "角色特辑") + "]}"));

        // ApplicationInitHelp.startPage: "smartvideotopic" -> ImmerseVideoListActivity with the page's bundle.
        Intent intent = new Intent(app, ImmerseVideoListActivity.class).putExtra("topicid", "77");
        ImmerseVideoListActivity activity = Robolectric.buildActivity(ImmerseVideoListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.combolist);
        long end = System.currentTimeMillis() + 30000;
        while (titles(list).size() < 2 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }

        assertEquals("春节档预告", ((TextView) list.getChildAt(0).findViewById(R.id.tv_immerse_video_theme_name)).getText().toString());
        List<String> titles = titles(list);
        assertEquals(2, titles.size());
        assertEquals("幕后花絮", titles.get(0));
        assertEquals("角色特辑", titles.get(1));
    }

    /** The app's start as these pages need it: request layer, sign-in service, app info (not signed in). */
    @Test
    public void theHotPreviewsOfTheCityAreListed() throws Exception {
        Application app = start();
        List<String> cities = new ArrayList<>();
        LocalGateway.install().register("mtop.film.MtopTinyVideoAPI.getHotPreviewVideos", (data, catalogue) -> {
            cities.add(data.getString("cityCode"));
            return JSON.parseObject("{\"relatedVideos\":[" + video("221", "热映预告") + "," + video("222", "新片速递") + "]}");
        });

        // ApplicationInitHelp.startPage: "smartvideopreview" -> ImmerseVideoListActivity with hotpreview "hotPreview".
        Intent intent = new Intent(app, ImmerseVideoListActivity.class).putExtra("hotpreview", "hotPreview");
        ImmerseVideoListActivity activity = Robolectric.buildActivity(ImmerseVideoListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.combolist);
        long end = System.currentTimeMillis() + 30000;
        while (titles(list).size() < 2 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }

        assertEquals(RegionProvider.getCurrentRegion().cityCode, cities.get(0)); // the hot previews of the user's city
        List<String> titles = titles(list);
        assertEquals(2, titles.size());
        assertEquals("热映预告", titles.get(0));
        assertEquals("新片速递", titles.get(1));
    }

    private static Application start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        AppInitializer.init(app); // the MovieSdk the requests sign with, as MovieApplication starts it
        LoginManagerProxy.INSTANCE.setService(new LoginManagerImpl()); // as MovieBaseApplication does
        freshAppInfo();
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, false, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        return app;
    }

    private static String video(String id, String title) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"videoType\":1,\"playUrl\":{\"hd\":\"https://example.com/" + id + ".mp4\"}}";
    }

    /** The titles of the info rows shown, top to bottom. */
    private static List<String> titles(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.tv_video_title);
            if (title instanceof TextView) {
                titles.add(((TextView) title).getText().toString());
            }
        }
        return titles;
    }

    /** MovieAppInfo is a process singleton that outlives Robolectric's per-test application: start this test with a fresh one. */
    private static void freshAppInfo() throws Exception {
        java.lang.reflect.Field instance = MovieAppInfo.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
