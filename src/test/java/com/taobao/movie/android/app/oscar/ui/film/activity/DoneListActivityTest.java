package com.taobao.movie.android.app.oscar.ui.film.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.pictures.cornerstone.Cornerstone;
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
import java.util.Arrays;
import java.util.List;

import localgateway.LocalGateway;
import unnamed.AppEntry;

/**
 * Watched films (pg watchedlist, opened for a user): the count row, one row per film from the gateway and the load-more row
 * (a combo row bound next to the film rows); showing it loads the films after the last one. Signed out without a user, the page closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DoneListActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    private static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        ParserConfig.getGlobalInstance().setAsmEnable(false); // fastjson on Android reads by reflection (no ASM)
        return app;
    }

    private static JSONObject film(String id, String name) {
        JSONObject film = new JSONObject();
        film.put("id", id);
        film.put("showName", name);
        return film;
    }

    @Test
    public void theWatchedFilmsAreListedAndTheEndLoadsTheNextPage() {
        Application app = start();
        List<String> asked = new ArrayList<>();
        // 12 watched films, 10 a page; a page starts after the "lastId" the list sends.
        LocalGateway.install().register("mtop.film.mtopshowapi.getwatchedshow", (data, catalogue) -> {
            String lastId = data.getString("lastId");
            asked.add(String.valueOf(lastId));
            int first = lastId == null ? 1 : Integer.parseInt(lastId) + 1;
            JSONArray shows = new JSONArray();
            for (int i = first; i <= Math.min(12, first + 9); i++) {
                shows.add(film(String.valueOf(i), "影片" + i));
            }
            JSONObject watched = new JSONObject();
            watched.put("count", 12);
            watched.put("shows", shows);
            return watched;
        });

        DoneListActivity activity = Robolectric.buildActivity(DoneListActivity.class,
                new Intent(app, DoneListActivity.class).putExtra("userId", "1001")).setup().get();
        RecyclerView list = activity.findViewById(R.id.combolist);
        // The list shows the count row, 10 films and the load-more row (a combo row bound in the same list as the film
        // rows); showing that row at the end asks for the films after the last one.
        waitForRows(list, 13);
        assertEquals(Arrays.asList("null", "10"), asked);
        assertEquals("共12部", text(list, 0, R.id.wanted_film_num));
        assertEquals("影片1", text(list, 1, R.id.watched_film_name));
        assertEquals("影片10", text(list, 10, R.id.watched_film_name));
        assertEquals("影片12", text(list, 12, R.id.watched_film_name));
    }

    private static void waitForRows(RecyclerView list, int rows) {
        long end = System.currentTimeMillis() + 30000;
        do {
            ShadowLooper.idleMainLooper();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            Thread.yield();
        } while ((list.getAdapter() == null || list.getAdapter().getItemCount() < rows) && System.currentTimeMillis() < end);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void signedOutWithoutAUserThePageCloses() {
        Application app = start();
        assertTrue(Robolectric.buildActivity(DoneListActivity.class, new Intent(app, DoneListActivity.class)).setup().get().isFinishing());
    }
}
