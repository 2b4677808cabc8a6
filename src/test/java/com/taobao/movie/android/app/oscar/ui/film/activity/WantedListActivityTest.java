package com.taobao.movie.android.app.oscar.ui.film.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.login4android.Login;
import com.taobao.login4android.session.SessionManager;
import com.taobao.movie.android.app.cornerstoneimpl.LoginManagerImpl;
import com.taobao.movie.android.app.home.ApplicationInitHelp;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.scheme.Native2TargetInterceptor;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.R;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import localgateway.LocalGateway;
import unnamed.AppEntry;
import unnamed.AppEnvironment;
import unnamed.DefaultNavigatorInterceptor;
import unnamed.LoginManagerProxy;
import unnamed.RegionInfoImpl;
import unnamed.RegionInfoProxy;
import unnamed.NavigatorImpl;
import unnamed.NavigatorProxy;

import static org.robolectric.Shadows.shadowOf;

/**
 * Another user's want-to-see list (pg wishlist, opened with userId and mixUserId): the films of mtop.film.MtopShowAPI.getWantShows
 * (asked for that user, 10 a page from lastId 0), the count row, the tab titles for another user's list; a tap on a film
 * opens its detail (pg showdetail: the film detail page with the film). On their own list a signed-in user deletes a film
 * (row menu, confirm: mtop.film.mtopshowapi.deleteWantShow) and its row goes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WantedListActivityTest {
    private final SessionManager signedOut = Login.session;

    @After
    public void tearDown() {
        LocalGateway.uninstall();
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).clearSessionInfo(); // signed out again for the next test
        Login.session = signedOut;
    }

    private static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        AppEnvironment.INSTANCE.setImpl(null, null); // no app bridge left by an earlier test (its top activity needs a resumed one)
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        ParserConfig.getGlobalInstance().setAsmEnable(false); // fastjson on Android reads by reflection (no ASM)
        NavigatorProxy.INSTANCE.setImpl(new NavigatorImpl(), null); // the page router, as MovieBaseApplication sets it up
        NavigatorProxy.INSTANCE.registerNavigatorInterceptor(0, new Native2TargetInterceptor());
        NavigatorProxy.INSTANCE.registerNavigatorInterceptor(0, new DefaultNavigatorInterceptor());
        MovieNavigator.setStartPage(ApplicationInitHelp.getInstance()::startPage); // the page table, as MovieApplication hands it
        return app;
    }

    private static JSONArray films(String[][] films) {
        JSONArray shows = new JSONArray();
        for (String[] f : films) {
            JSONObject film = new JSONObject();
            film.put("id", f[0]);
            film.put("showName", f[1]);
            shows.add(film);
        }
        return shows;
    }

    @Test
    public void theWantedFilmsOfTheUserAreListedAndATapOpensTheFilm() {
        Application app = start();
        List<JSONObject> asked = new ArrayList<>();
        LocalGateway.install().register("mtop.film.MtopShowAPI.getWantShows", (data, catalogue) -> {
            asked.add(data);
            JSONArray shows = films(new String[][]{{"11", "长安三万里"}, {"12", "封神第一部"}});
            JSONObject wanted = new JSONObject();
            wanted.put("count", 2);
            wanted.put("soldCount", 0);
            wanted.put("shows", shows);
            return wanted;
        });

        WantedListActivity activity = Robolectric.buildActivity(WantedListActivity.class,
                new Intent(app, WantedListActivity.class).putExtra("userId", "1001").putExtra("mixUserId", "m1001")).setup().get();
        RecyclerView list = activity.findViewById(R.id.combolist);
        waitForRows(list, 2);
        assertEquals("1001", asked.get(0).getString("referUserId"));
        assertEquals("m1001", asked.get(0).getString("mixUserId"));
        assertEquals("0", asked.get(0).getString("lastId"));
        assertEquals("10", asked.get(0).getString("pageSize"));
        assertEquals("TA想看的电影", activity.adapter.getPageTitle(0).toString());
        assertEquals("共2部", ((TextView) activity.findViewById(R.id.film_count)).getText().toString());
        assertEquals("长安三万里", text(list, 0, R.id.wanted_film_name));
        assertEquals("封神第一部", text(list, 1, R.id.wanted_film_name));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FilmDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", ((ShowMo) next.getSerializableExtra("KEY_SHOW_MO")).id);
    }

    @Test
    public void onTheirOwnListTheUserDeletesAFilm() {
        Application app = start();
        RegionInfoImpl region = new RegionInfoImpl(); // the region and sign-in proxies, as MovieBaseApplication sets them
        RegionInfoProxy.INSTANCE.setImpl(region, null);
        com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy.INSTANCE.setImpl(region);
        LoginManagerImpl login = new LoginManagerImpl();
        LoginManagerProxy.instance.setImpl(login, login);
        com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy.INSTANCE.setService(login);
        SessionManager session = SessionManager.getInstance(app);
        long now = System.currentTimeMillis() / 1000;
        session.onLoginSuccess("sid", "ecode", "影迷", "1001", null, null, null, null, null, now + 3600, now);
        Login.session = session;
        List<JSONObject> deleted = new ArrayList<>();
        LocalGateway gateway = LocalGateway.install();
        gateway.register("mtop.film.MtopShowAPI.getWantShows", (data, catalogue) -> {
            JSONObject wanted = new JSONObject();
            wanted.put("count", 2);
            wanted.put("shows", films(new String[][]{{"11", "长安三万里"}, {"12", "封神第一部"}}));
            return wanted;
        });
        gateway.register("mtop.film.mtopshowapi.deleteWantShow", (data, catalogue) -> {
            deleted.add(data);
            return true;
        });
        WantedListActivity activity = Robolectric.buildActivity(WantedListActivity.class,
                new Intent(app, WantedListActivity.class).putExtra("userId", "1001")).setup().get();
        RecyclerView list = activity.findViewById(R.id.combolist);
        waitForRows(list, 2);

        list.findViewHolderForAdapterPosition(0).itemView.performLongClick(); // the row's menu: "删除"
        activity.wantedFilmListFragment.onContextItemSelected(new RoboMenuItem());
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.getWindow().getDecorView(), "确定");
        long end = System.currentTimeMillis() + 30000;
        while (list.getAdapter().getItemCount() > 1 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }

        assertEquals("11", deleted.get(0).getString("showId"));
        assertEquals(1, list.getAdapter().getItemCount());
        waitForRows(list, 1);
        assertEquals("封神第一部", text(list, 0, R.id.wanted_film_name));
        assertEquals("共1部", ((TextView) activity.findViewById(R.id.film_count)).getText().toString());
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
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
}
