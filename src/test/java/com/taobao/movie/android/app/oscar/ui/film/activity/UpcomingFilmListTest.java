package com.taobao.movie.android.app.oscar.ui.film.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.taobao.login4android.Login;
import com.taobao.login4android.session.SessionManager;

import localgateway.LocalGateway;
import unnamed.ServiceLocator;

/** The upcoming films (page "upcominglist"): the city's coming films under their release dates; "want to see" on a film. */
@RunWith(RobolectricTestRunner.class)
// The want tap shows a progress dialog, which asks MovieAppInfo for the resumed activity: that process singleton tracks
// the activities of the first test's application only, so the want test runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UpcomingFilmListTest {
    @After
    public void tearDown() {
        controller.pause().stop().destroy(); // closes the want tip too
        LocalGateway.uninstall();
        // signs the test user out again and gives the sign-in stand-in back its session as it was
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).clearSessionInfo();
        Login.session = sessionBefore;
    }

    private final SessionManager sessionBefore = Login.session;

    private final JSONObject asked = new JSONObject();
    private ActivityController<SuitableFilmListActivity> controller;
    private SuitableFilmListActivity activity;
    private RecyclerView list;

    /** Opens the page as the page table does for "upcominglist"; the gateway answers three films. */
    private List<String> open() {
        Application app = RuntimeEnvironment.getApplication(); // the app's own MovieApplication
        ShawshankFacade.getInstance().init(); // the request layer, as the app's start sets it up after consent
        ((RegionExtService) ServiceLocator.getService(RegionExtService.class.getName())).setUserRegion(new RegionMo("上海", "310100"));
        JSONArray shows = new JSONArray();
        shows.add(show("1", "流浪地球3", "2030-02-01"));
        shows.add(show("2", "哪吒3", "2030-02-01"));
        shows.add(show("3", "封神第三部", "2030-03-15"));
        LocalGateway gateway = LocalGateway.install();
        gateway.register("mtop.film.MtopShowAPI.getSoonShowsByCityCode", (data, catalogue) -> {
            asked.put("cityCode", data.getString("cityCode"));
            return new LocalGateway.Answer(null).with("soonShows", shows).with("count", 3);
        });
        gateway.register("mtop.film.mtopmindapi.changeshowwantstatus", (data, catalogue) -> {
            asked.put("want", data.getString("showId") + ":" + data.getString("operationType"));
            return new LocalGateway.Answer(null).with("status", 1);
        });

        Intent intent = new Intent(app, SuitableFilmListActivity.class).putExtra("KEY_FILM_LIST_TYPE", 1);
        controller = Robolectric.buildActivity(SuitableFilmListActivity.class, intent).setup();
        activity = controller.get();
        list = activity.findViewById(com.taobao.movie.android.bricks.R.id.combolist);
        return rowsAfter(() -> { }, names -> names.size() >= 10);
    }

    @Test
    public void upcomingFilmsAreListedUnderTheirDates() {
        List<String> rows = open();
        assertEquals("310100", asked.getString("cityCode"));
        assertEquals(Arrays.asList("02-01", "2030年2月1日", "流浪地球3", "想看", "哪吒3", "想看", "03-15", "2030年3月15日", "封神第三部", "想看"), rows);
    }

    @Test
    public void aSignedInUserMarksAFilmAsWanted() {
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis() / 1000;
        session.onLoginSuccess("sid", "ecode", "影迷", "1001", null, null, null, null, null, now + 3600, now);
        Login.session = session;
        open();
        TextView want = list.findViewById(com.taobao.movie.android.home.R.id.favorite); // on the first film
        assertEquals("想看", want.getText().toString());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // taps right after the start are ignored as repeats
        rowsAfter(want::performClick, names -> "已想看".contentEquals(want.getText()));
        assertEquals("1:0", asked.getString("want")); // show 1, operation 0 = want
        assertEquals("已想看", want.getText().toString());
    }

    private List<String> rowsAfter(Runnable action, java.util.function.Predicate<List<String>> done) {
        action.run();
        List<String> names = new ArrayList<>();
        long end = System.currentTimeMillis() + 30000;
        do {
            ShadowLooper.idleMainLooper();
            Thread.yield();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            names.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                texts(list.getChildAt(i), names);
            }
        } while (!done.test(names) && System.currentTimeMillis() < end);
        return names;
    }

    private static JSONObject show(String id, String name, String openTime) {
        JSONObject show = new JSONObject();
        show.put("id", id);
        show.put("showName", name);
        show.put("openTime", openTime);
        show.put("calendarTime", openTime);
        show.put("soldType", "NONE");
        show.put("userShowStatus", 0);
        return show;
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
