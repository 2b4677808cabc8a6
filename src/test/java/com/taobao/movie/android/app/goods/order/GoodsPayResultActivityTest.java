/*
 * Runs the snack pay result page on its own, without the main screen. The test starts the app's
 * SDKs by hand, signs a session in and installs a local gateway answer for getSaleOrderDetail that
 * records each request. It then opens the page with the paid order and pumps the main looper until
 * the result list shows a row. tearDown uninstalls the gateway, clears the session and puts back
 * the saved Login.session, so later tests start signed out.
 */
package com.taobao.movie.android.app.goods.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import com.taobao.login4android.Login;
import com.taobao.login4android.session.SessionManager;
import com.taobao.movie.android.app.cornerstoneimpl.LoginManagerImpl;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import localgateway.LocalGateway;
import unnamed.AppEntry;

/**
 * The snack pay result (pg goodspayresult with the paid order as "orderDetail", as MoviePageRouter.gotoGoodsPayResult
 * opens it): the page polls mtop.film.MtopOrderAPI.getSaleOrderDetail for the order and, once bought, shows the
 * success status with the goods and the button to the snack details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoodsPayResultActivityTest {
    /**
     * This keeps the Login.session held when the test instance is created, so tearDown can put it
     * back after the test replaces the static field.
     */
    private final SessionManager signedOut = Login.session;

    @After
    public void tearDown() {
        LocalGateway.uninstall();
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).clearSessionInfo(); // signed out again for the next test
        Login.session = signedOut;
    }

    @Test
    public void aBoughtOrderShowsSuccess() {
        Application app = RuntimeEnvironment.getApplication();
        // Each SDK the page uses is started here by hand, because the plain Application set in
        // @Config starts none of them.
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        DoloresInitHelperKt.initDolores();
        // Turns off fastjson's ASM deserializer, as VideoDetailActivityTest also does, so generic
        // fields parse the way they do on the phone.
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        LoginManagerProxy.INSTANCE.setService(new LoginManagerImpl());
        SessionManager session = SessionManager.getInstance(app); // the request needs a signed-in session
        long now = System.currentTimeMillis() / 1000;
        // now is in seconds, and the second-to-last argument lies 3600 s (one hour) after it, far
        // beyond the 30 s polling limit below.
        session.onLoginSuccess("sid", "ecode", "影迷", "1001", null, null, null, null, null, now + 3600, now);
        Login.session = session;
        // Collects every request body the handler receives, so the test can check the order id the
        // page sent.
        List<JSONObject> asked = new ArrayList<>();
        // Dolores reads the order's fields from the answer's data itself.
        LocalGateway.install().register("mtop.film.MtopOrderAPI.getSaleOrderDetail", (data, catalogue) -> {
            asked.add(data);
            return new LocalGateway.Answer(null).with("tbOrderId", "T900").with("saleStatus", "ALL_WAIT_FOR_EXCHANGE")
                    .with("buyResultSaleTitle", "双人套餐 x1");
        });

        SaleGoodsDetailMo paid = new SaleGoodsDetailMo();
        paid.tbOrderId = "T900";
        Intent intent = new Intent(app, GoodsPayResultActivity.class).putExtra("orderDetail", paid); // as startPage("goodspayresult")
        // setup() runs create, start and resume, so the page's polling begins from here.
        GoodsPayResultActivity page = Robolectric.buildActivity(GoodsPayResultActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(com.taobao.movie.android.bricks.R.id.combolist);
        // A 30 second wall-clock limit ends the loop if no row ever appears; the assertions below
        // then fail instead of the test hanging.
        long end = System.currentTimeMillis() + 30000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the first query runs 2 s after the page opens
            // The list is laid out on each round, because getChildCount stays 0 for a list that
            // was never laid out.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            // Thread.yield gives any other thread a chance to run between looper rounds.
            Thread.yield();
        } while (list.getChildCount() < 1 && System.currentTimeMillis() < end);

        // The first recorded request must carry the order id that the intent passed in.
        assertEquals("T900", asked.get(0).getString("tbOrderId"));
        View status = list.getChildAt(0);
        assertEquals("购买成功", text(status, R.id.pay_status_desc));
        assertEquals("双人套餐 x1", text(status, R.id.goods_desc));
        // The refund info view is hidden for a successful purchase.
        assertEquals(View.GONE, status.findViewById(R.id.refound_info).getVisibility());
        assertEquals(app.getString(R.string.check_goods), text(status, R.id.detail_enter_pay_done));
        // the status row titles the page's own tool bar with the result
        assertEquals("购买成功", ((MToolBar) page.findViewById(R.id.toolbar)).getTitleBar().getTitleTextView().getText().toString());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
