package com.taobao.movie.android.app.oscar.ui.community;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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

/** The film festivals page: the gateway's festivals in groups by their status, neighbours of one status in one group. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmFestivalIndexActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void festivalsAreGroupedByStatus() {
        Application app = RuntimeEnvironment.getApplication();
        // The request layer as the app's start sets it up (ShawshankFacade.init; no signed-in user).
        Cornerstone.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        DoloresInitHelperKt.initDolores();
        JSONArray festivals = new JSONArray();
        String[][] rows = {{"1", "上海国际电影节", "进行中"}, {"2", "北京国际电影节", "进行中"}, {"3", "平遥国际电影展", "即将开幕"}};
        for (String[] row : rows) {
            JSONObject festival = new JSONObject();
            festival.put("id", row[0]);
            festival.put("name", row[1]);
            festival.put("groupName", row[2]);
            festivals.add(festival);
        }
        // The gateway answers the list itself as data.
        LocalGateway.install().register("mtop.film.MtopFilmFestivalAPI.getShowFestivalList",
                (data, catalogue) -> new LocalGateway.Answer(null).with("showFestivals", festivals).with("count", 3));

        FilmFestivalIndexActivity activity = Robolectric.buildActivity(FilmFestivalIndexActivity.class).setup().get();
        RecyclerView list = activity.findViewById(com.taobao.movie.android.bricks.R.id.combolist);
        long end = System.currentTimeMillis() + 30000;
        while (list.getChildCount() < 2 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }

        assertEquals("进行中", title(list.getChildAt(0)));
        assertEquals(2, ((RecyclerView) list.getChildAt(0).findViewById(R.id.rv_film_festival_recycle)).getAdapter().getItemCount());
        assertEquals("即将开幕", title(list.getChildAt(1)));
        assertEquals(1, ((RecyclerView) list.getChildAt(1).findViewById(R.id.rv_film_festival_recycle)).getAdapter().getItemCount());
    }

    private static String title(View group) {
        return ((TextView) group.findViewById(R.id.tv_film_festival_title)).getText().toString();
    }
}
