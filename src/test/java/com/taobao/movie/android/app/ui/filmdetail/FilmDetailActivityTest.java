package com.taobao.movie.android.app.ui.filmdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import localgateway.LocalGateway;
import unnamed.ServiceLocator;

/** The film detail (page "showdetail" with a showid): the v2 page asks the gateway for the film's page and names the film it answers. */
@RunWith(RobolectricTestRunner.class)
public class FilmDetailActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void theFilmPageIsAskedForAndNamesTheFilm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShawshankFacade.getInstance().init();
        ((RegionExtService) ServiceLocator.getService(RegionExtService.class.getName())).setUserRegion(new RegionMo("上海", "310100"));
        List<JSONObject> asked = new ArrayList<>();
        // the page protocol's answer: the page's top section (the film) and its component nodes (none here)
        LocalGateway.install().register("mtop.film.life.aristotle.get", (data, catalogue) -> {
            asked.add(data);
            return new LocalGateway.Answer(null)
                    .with("data", JSON.parseObject("{\"top\":{\"showId\":\"1001\",\"showName\":\"星河旅人\"}}"))
                    .with("nodes", new JSONArray());
        });

        Intent intent = new Intent("showdetail").setPackage(app.getPackageName()).putExtra("showid", "1001");
        assertEquals(FilmDetailActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        FilmDetailActivity activity = Robolectric.buildActivity(FilmDetailActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.top_title_bar_title);
        long end = System.currentTimeMillis() + 30000;
        while (title.getText().length() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        // the show detail page of film 1001 in the user's city
        JSONObject args = JSON.parseObject(asked.get(0).getString("args"));
        assertEquals("tpp_show_detail", asked.get(0).getString("patternName"));
        assertEquals("1001", args.getString("showId"));
        assertEquals("310100", args.getString("comboCityId"));
        // the title bar names the film the page answered
        assertEquals("星河旅人", title.getText().toString());
    }

    @Test
    public void withoutAFilmThePageCloses() {
        Application app = RuntimeEnvironment.getApplication();
        FilmDetailActivity activity = Robolectric.buildActivity(FilmDetailActivity.class,
                new Intent("showdetail").setPackage(app.getPackageName())).setup().get();
        assertTrue(activity.isFinishing());
    }
}
