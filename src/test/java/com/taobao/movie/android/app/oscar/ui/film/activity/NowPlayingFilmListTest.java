package com.taobao.movie.android.app.oscar.ui.film.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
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
import java.util.Arrays;
import java.util.List;

import localgateway.LocalGateway;
import unnamed.ServiceLocator;

/** The films now showing (pages "showlist", "nowplayinglist"): the city's films from the gateway's catalogue; a tap opens the film. */
@RunWith(RobolectricTestRunner.class)
public class NowPlayingFilmListTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void theFilmsShowingInTheCityAreListed() {
        Application app = RuntimeEnvironment.getApplication(); // the app's own MovieApplication
        ShawshankFacade.getInstance().init();
        ((RegionExtService) ServiceLocator.getService(RegionExtService.class.getName())).setUserRegion(new RegionMo("上海", "310100"));
        LocalGateway.install(); // its catalogue: three films showing in Shanghai, two still to come

        Intent intent = new Intent(app, SuitableFilmListActivity.class).putExtra("KEY_FILM_LIST_TYPE", 0);
        SuitableFilmListActivity activity = Robolectric.buildActivity(SuitableFilmListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(com.taobao.movie.android.home.R.id.pull_recyclerview);
        List<String> names = new ArrayList<>();
        long end = System.currentTimeMillis() + 30000;
        while (names.size() < 3 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            names.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(com.taobao.movie.android.bricks.R.id.name_title);
                if (title != null) {
                    names.add(title.getText().toString());
                }
            }
        }
        // the catalogue's films whose opening day has come and that a Shanghai cinema shows, in its order
        assertEquals(Arrays.asList("星河旅人", "午夜列车", "山海之间"), names);

        // a tap on a film opens its detail page with the film
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("showdetail", next.getAction());
        assertEquals("1001", ((ShowMo) next.getSerializableExtra("KEY_SHOW_MO")).id);
    }
}
