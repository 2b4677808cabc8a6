package com.taobao.movie.android.app.oscar.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.taobao.movie.android.app.home.ApplicationInitHelp;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import localgateway.LocalGateway;

/**
 * Job 33 (art-house hall): pg artshowroom opens the hall, which asks mtop.film.MtopCommunityAPI.filmHallIndex for the
 * whole page (the long-video type of the route); under its title the hall lists its long videos by film name.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityFilmHallDetailActivityTest {
    private final List<JSONObject> asked = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void theHallsLongVideosAreListed() {
        // the app's own MovieApplication has set up the gateway and the request layer
        ShawshankFacade.getInstance().init();
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        LocalGateway.install().register("mtop.film.MtopCommunityAPI.filmHallIndex", (data, catalogue) -> {
            asked.add(data);
            JSONArray videos = new JSONArray();
            videos.add(video("501", "燃烧", "李沧东"));
            videos.add(video("502", "花样年华", "王家卫"));
            JSONObject feed = new JSONObject();
            feed.put("title", "在线看");
            feed.put("longVideos", videos);
            return new LocalGateway.Answer(null).with("title", "艺术影厅").with("longVideoFeed", feed);
        });

        // a banner's or a scheme's tbmovie://taobao.com/artshowroom?longVideoType=2 -> the page table (ApplicationInitHelp.startPage)
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("longVideoType", "2");
        bundle.putString("action", "artshowroom");
        ApplicationInitHelp.getInstance().startPage(app, bundle);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CommunityFilmHallDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull("the manifest declares the hall", app.getPackageManager().resolveActivity(intent, 0));
        CommunityFilmHallDetailActivity activity = Robolectric.buildActivity(CommunityFilmHallDetailActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.combolist);
        long end = System.currentTimeMillis() + 30000;
        do {
            ShadowLooper.idleMainLooper();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            Thread.yield();
        } while (name(list, 1).isEmpty() && System.currentTimeMillis() < end);

        assertEquals("在线看", ((TextView) activity.findViewById(com.taobao.movie.android.component.R.id.titlebar_title)).getText().toString());
        assertEquals(2, asked.get(0).getIntValue("longVideoType"));
        assertEquals("燃烧", name(list, 0));
        assertEquals("花样年华", name(list, 1));
    }

    private static JSONObject video(String id, String film, String director) {
        JSONObject show = new JSONObject();
        show.put("id", "s" + id);
        show.put("showName", film);
        show.put("director", director);
        JSONObject video = new JSONObject();
        video.put("id", id);
        video.put("showName", film);
        video.put("coverUrl", "https://example.com/" + id + ".jpg");
        video.put("show", show);
        return video;
    }

    /** The film name of the n-th long-video row on screen ("" while it is not there). */
    private static String name(RecyclerView list, int n) {
        int seen = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_film_name);
            if (name != null && seen++ == n) {
                return name.getText().toString();
            }
        }
        return "";
    }
}
