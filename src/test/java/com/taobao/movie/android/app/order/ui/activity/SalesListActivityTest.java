/*
 * Opens the snack list as the schedule page does, after signing in a session and registering a
 * gateway handler that records each request and answers with the given goods. The first test lays
 * the list out until it has six rows, then checks what was asked for, each row, the chosen count
 * and the tool bar title. The second gives no goods and waits for the empty-state hint. tearDown
 * removes the gateway, clears the session and puts Login.session back to the value captured when
 * the test object was made.
 */
package com.taobao.movie.android.app.order.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import com.taobao.login4android.Login;
import com.taobao.login4android.session.SessionManager;
import com.taobao.movie.android.app.cornerstoneimpl.LoginManagerImpl;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.sdk.infrastructure.dolores.DoloresInitHelperKt;
import com.taobao.movie.android.trade.R;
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

/**
 * The snack list (opened from a cinema's schedule as ScheduleListFragment.gotoSalesList opens it): the page asks
 * mtop.film.MtopSaleAPI.getCinemaSale for the cinema's goods and lists a header counting them, then each goods row
 * (meal plan, description, price); the bottom panel shows how many are chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SalesListActivityTest {
    /**
     * Captured when the test object is created, before open replaces Login.session, so tearDown
     * can restore the signed-out value.
     */
    private final SessionManager signedOut = Login.session;

    @After
    public void tearDown() {
        LocalGateway.uninstall();
        // The session is cleared first and Login.session restored next, so the following test
        // starts signed out.
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).clearSessionInfo(); // signed out again for the next test
        Login.session = signedOut;
    }

    /**
     * price is in fen: 3500 is shown as "¥35". The row shows the plan "双人套餐" as "双人餐", joined to
     * the description with "·".
     */
    private static JSONObject sale(String id, String plan, String description, int priceInFen) {
        JSONObject sale = new JSONObject();
        sale.put("id", id);
        sale.put("saleNumberTag", plan);
        sale.put("description", description);
        sale.put("price", priceInFen);
        return sale;
    }

    /** Signed in, the gateway answering the cinema's goods; the page opened as the schedule opens it. */
    private static SalesListActivity open(JSONArray goods, List<JSONObject> asked) {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        DoloresInitHelperKt.initDolores();
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        // The login service is set before signing in, so the session below is the one it reports.
        LoginManagerProxy.INSTANCE.setService(new LoginManagerImpl());
        SessionManager session = SessionManager.getInstance(app); // the request needs a signed-in session
        // Seconds since the epoch. The sign-in below gets now and a time one hour ahead, so the
        // session is still live while the page loads.
        long now = System.currentTimeMillis() / 1000;
        session.onLoginSuccess("sid", "ecode", "影迷", "1001", null, null, null, null, null, now + 3600, now);
        // Pointed at the signed-in session so code reading Login.session sees the user as signed
        // in.
        Login.session = session;
        // Dolores reads the list's fields from the answer's data itself.
        LocalGateway.install().register("mtop.film.MtopSaleAPI.getCinemaSale", (data, catalogue) -> {
            // Each request's data is kept in the caller's list, so the test can check the cinema
            // id and sale infos it sent.
            asked.add(data);
            // saleCount and totalPrice are fixed whatever the goods are: the bottom panel's "共1份"
            // comes from saleCount 1.
            return new LocalGateway.Answer(null).with("saleList", goods).with("saleCount", 1).with("totalPrice", 3500);
        });

        // The cinema id and sale info come back in the request, and the name becomes the tool bar
        // title.
        Intent intent = new Intent(app, SalesListActivity.class) // as ScheduleListFragment.gotoSalesList
                .putExtra("CINEMA_SALES_LIST_CINEMA_ID", "8866")
                .putExtra("CINEMA_SALES_LIST_SALE_INFO", "s1:1")
                .putExtra("CINEMA_SALES_LIST_CINEMA_NAME", "星光影城");
        return Robolectric.buildActivity(SalesListActivity.class, intent).setup().get();
    }

    @Test
    public void theCinemasGoodsAreListed() {
        List<JSONObject> asked = new ArrayList<>();
        JSONArray goods = new JSONArray();
        goods.add(sale("s1", "双人套餐", "爆米花+可乐", 3500));
        goods.add(sale("s2", "单人套餐", "爆米花", 2000));
        SalesListActivity page = open(goods, asked);
        // The list view is taken once, before polling, since the page's layout provides it.
        RecyclerView list = page.findViewById(R.id.recycler_view);
        long end = System.currentTimeMillis() + 30000;
        do {
            ShadowLooper.idleMainLooper();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            Thread.yield();
        } while (list.getChildCount() < 6 && System.currentTimeMillis() < end);

        // Only the first recorded request is checked.
        assertEquals("8866", asked.get(0).getString("cinemaId"));
        assertEquals("s1:1", asked.get(0).getString("saleInfos"));
        assertEquals(6, list.getChildCount()); // header, two goods each with its divider, the bottom spacer
        // The header counts the two goods given to the gateway.
        assertEquals("小食和商品（2）", text(list.getChildAt(0), R.id.sales_header_title));
        assertEquals("双人餐·爆米花+可乐", text(list.getChildAt(1), R.id.order_sale_item_detail));
        assertEquals("¥35", text(list.getChildAt(1), R.id.order_sale_item_price));
        // Index 3 holds the second goods, because a divider follows each goods row.
        assertEquals("单人餐·爆米花", text(list.getChildAt(3), R.id.order_sale_item_detail));
        assertEquals("¥20", text(list.getChildAt(3), R.id.order_sale_item_price));
        assertEquals("共1份", ((TextView) page.findViewById(R.id.sale_bottom_value)).getText().toString());
        // the page's tool bar (the activity's) is titled with the cinema's name
        assertEquals("星光影城", ((MToolBar) page.findViewById(R.id.toolbar)).getTitleBar().getTitleTextView().getText().toString());
    }

    /** A cinema whose goods are all gone: the page says so instead of a list. */
    @Test
    public void soldOutShowsTheEmptyState() {
        // An empty goods array; the recorded requests are not checked here.
        SalesListActivity page = open(new JSONArray(), new ArrayList<>());
        TextView hint = null;
        long end = System.currentTimeMillis() + 30000;
        // Polls until the state manager's hint view exists, or for at most 30 seconds.
        while (hint == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            hint = page.findViewById(com.taobao.movie.statemanager.R.id.statemanager_hint);
            Thread.yield();
        }

        assertEquals("小食已经全部卖完了...", hint.getText().toString());
    }

    /**
     * Reads the text of the TextView with the given id under row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
