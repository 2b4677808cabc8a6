package com.taobao.movie.android.app.oscar.ui.cinema.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.taobao.login4android.Login;
import com.taobao.login4android.session.SessionManager;

import localgateway.LocalGateway;
import unnamed.ServiceLocator;

/** Pick a cinema (pages "selectcinema", "cinemalist"): the city's cinemas from the gateway, without a location fix; a tap opens the cinema's schedule. */
@RunWith(RobolectricTestRunner.class)
public class CinemaMainActivityTest {
    private final SessionManager sessionBefore = Login.session;

    @After
    public void tearDown() {
        LocalGateway.uninstall();
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).clearSessionInfo();
        Login.session = sessionBefore;
    }

    @Test
    public void theCitysCinemasAreListedAndATapOpensTheSchedule() {
        Application app = RuntimeEnvironment.getApplication(); // the app's own MovieApplication
        ShawshankFacade.getInstance().init();
        ((RegionExtService) ServiceLocator.getService(RegionExtService.class.getName())).setUserRegion(new RegionMo("上海", "310100"));
        JSONObject asked = new JSONObject();
        LocalGateway.install().register("mtop.film.MtopCinemaAPI.getCinemaListInPage", (data, catalogue) -> {
            asked.putAll(data);
            JSONArray cinemas = new JSONArray();
            String[][] rows = {{"11", "星光影城", "静安区南京西路1号"}, {"12", "海上国际影城", "浦东新区世纪大道2号"}};
            for (String[] row : rows) {
                JSONObject cinema = new JSONObject();
                cinema.put("cinemaId", Long.parseLong(row[0]));
                cinema.put("cinemaName", row[1]);
                cinema.put("address", row[2]);
                cinemas.add(cinema);
            }
            JSONObject page = new JSONObject();
            page.put("cinemas", cinemas);
            return new LocalGateway.Answer(page);
        });

        CinemaMainActivity activity = Robolectric.buildActivity(CinemaMainActivity.class, new Intent(app, CinemaMainActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(com.taobao.movie.android.home.R.id.combolist);
        List<String> texts = new ArrayList<>();
        long end = System.currentTimeMillis() + 30000;
        while (!texts.contains("海上国际影城") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            texts.clear();
            texts(list, texts);
        }
        assertEquals("310100", asked.getString("cityCode"));
        assertEquals("1", asked.getString("pageIndex"));
        // name and address of each cinema; with no location fix the distance is unknown
        assertEquals(Arrays.asList("星光影城", "静安区南京西路1号", "--km", "海上国际影城", "浦东新区世纪大道2号", "--km"), texts);

        // a signed-in user's tap on a cinema opens its schedule page (choosing one asks to sign in first)
        SessionManager session = SessionManager.getInstance(app);
        long now = System.currentTimeMillis() / 1000;
        session.onLoginSuccess("sid", "ecode", "影迷", "1001", null, null, null, null, null, now + 3600, now);
        Login.session = session;
        View first = null;
        for (int i = 0; i < list.getChildCount() && first == null; i++) {
            List<String> row = new ArrayList<>();
            texts(list.getChildAt(i), row);
            if (row.contains("星光影城")) {
                first = list.getChildAt(i);
            }
        }
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the location permission asked for at the start
        }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // taps right after the start are ignored as repeats
        first.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(ScheduleListRootActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("KEY_CINEMA_ID"));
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
