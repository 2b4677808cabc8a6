package com.taobao.movie.android.app.ui.ranking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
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

import java.time.Duration;

import localgateway.LocalGateway;
import unnamed.AppEntry;

/** Rankings (pg rankingfilmlist): the gateway's box-office and want-to-see lists in their sections, ranked from 1; a film opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmRankingActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    private static JSONObject film(String id, String name, long todayBoxOffice, int wantCount) {
        JSONObject film = new JSONObject();
        film.put("id", id);
        film.put("showName", name);
        film.put("wantCount", wantCount);
        JSONObject boxOffice = new JSONObject();
        boxOffice.put("todayBoxOffice", todayBoxOffice);
        film.put("boxOfficeData", boxOffice);
        return film;
    }

    @Test
    public void theRankingsAreShownBySection() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        ParserConfig.getGlobalInstance().setAsmEnable(false); // fastjson on Android reads by reflection (no ASM); its ASM readers miss generic fields
        JSONObject ranks = new JSONObject();
        JSONArray box = new JSONArray();
        box.add(film("1", "长安三万里", 12345678L, 0));
        box.add(film("2", "封神第一部", 5000L, 0));
        ranks.put("boxOfficeList", box);
        JSONArray want = new JSONArray();
        want.add(film("3", "奥本海默", 0, 8800));
        ranks.put("wantList", want);
        LocalGateway.install().register("mtop.film.mtopshowapi.getranklist", (data, catalogue) -> ranks);

        FilmRankingActivity activity = Robolectric.buildActivity(FilmRankingActivity.class,
                new Intent(app, FilmRankingActivity.class)).setup().get();
        View boxSection = activity.findViewById(R.id.item_box);
        long end = System.currentTimeMillis() + 30000;
        while (boxSection.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the first answer is shown after 500 ms
            Thread.yield();
        }

        assertEquals(View.VISIBLE, boxSection.getVisibility());
        assertEquals("票房榜", text(boxSection, R.id.item_title));
        RecyclerView boxFilms = boxSection.findViewById(R.id.recyclerview);
        assertEquals(2, boxFilms.getAdapter().getItemCount());
        assertEquals("1", text(boxFilms.getChildAt(0), R.id.film_type));
        assertEquals("长安三万里", text(boxFilms.getChildAt(0), R.id.film_name));
        assertEquals("1234.57", text(boxFilms.getChildAt(0), R.id.film_sub1));
        assertEquals(View.GONE, activity.findViewById(R.id.item_remark).getVisibility());
        View wantSection = activity.findViewById(R.id.item_want);
        assertEquals("想看榜", text(wantSection, R.id.item_title));
        RecyclerView wantFilms = wantSection.findViewById(R.id.recyclerview);
        assertEquals("8800 人想看", text(wantFilms.getChildAt(0), R.id.film_sub2));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // rows ignore taps within 500 ms of the clock's start
        boxFilms.getChildAt(1).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("showdetail", next.getAction());
        assertEquals("2", ((ShowMo) next.getSerializableExtra("KEY_SHOW_MO")).id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
