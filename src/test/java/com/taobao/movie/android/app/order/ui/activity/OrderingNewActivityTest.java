/*
 * Opens OrderingNewActivity with a schedule and a locked-seat result in its extras. A LocalGateway
 * answers the payment-solution request. The first test checks the request's lock key and seat ids,
 * then the header and bottom panel drawn from the answer. It then checks that confirming sends an
 * ordering request made from the lock plus the answer's seat ids, phone and total. The second test
 * checks that tapping a coupon marked as not combinable with the activity shows its tip before any
 * new request is sent. Both tests repeat the same SDK setup and sign a session in. tearDown
 * removes the gateway and the session again.
 */
package com.taobao.movie.android.app.order.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import com.taobao.login4android.Login;
import com.taobao.login4android.session.SessionManager;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.cornerstoneimpl.LoginManagerImpl;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.integration.order.model.SeatLockedOrderMo;
import com.taobao.movie.android.integration.seat.model.SeatPageScheduleVo;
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
import java.util.concurrent.TimeUnit;

import localgateway.LocalGateway;
import unnamed.AppEntry;
import unnamed.AppInitializer;

/** Create a ticket order (pg ordering after the seat lock): the order page shows the gateway's payment solution. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderingNewActivityTest {
    /**
     * Read when the test instance is built, before a test replaces Login.session, so tearDown can
     * put the earlier session back.
     */
    private final SessionManager sessionBefore = Login.session;

    @After
    public void tearDown() {
        // Removing the gateway and clearing the session keep later tests in the same JVM from
        // seeing these handlers or a signed-in user.
        LocalGateway.uninstall();
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).clearSessionInfo();
        Login.session = sessionBefore;
    }

    @Test
    public void theLockedSeatsOrderShowsFilmSeatsAndPriceAndConfirmingSendsTheOrder() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        AppInitializer.init(app); // the SDK the order request signs with, as MovieApplication.attachBaseContext does
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        // The SDK is initialised first and then turned off; the two calls stay in this order.
        ShawshankSDK.setEnabled(false);
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        DoloresInitHelperKt.initDolores();
        LoginManagerProxy.INSTANCE.setService(new LoginManagerImpl()); // as MovieBaseApplication does
        SessionManager session = SessionManager.getInstance(app); // ordering needs a session: the test user signs in
        long now = System.currentTimeMillis() / 1000;
        // Times are in seconds: the login happens at now and expires at now + 3600, one hour
        // later, so the session is still valid for the whole test.
        session.onLoginSuccess("sid", "ecode", "影迷", "1001", null, null, null, null, null, now + 3600, now);
        Login.session = session;

        // Collects every payment-solution request body the handler receives, so the test can count
        // them and read their parameters.
        List<JSONObject> asked = new ArrayList<>();
        LocalGateway gateway = LocalGateway.install();
        gateway.register("mtop.film.mtopmarketingapi.cacpaymentsolution", (data, catalogue) -> {
            asked.add(data);
            JSONObject show = new JSONObject();
            show.put("showId", "F1");
            show.put("showName", "长安三万里");
            show.put("cinemaId", "101");
            show.put("cinemaName", "万达影城(五角场店)");
            show.put("hallName", "1号厅");
            show.put("showDate", "2026-12-20 19:30:00");
            JSONObject seats = new JSONObject();
            seats.put("seatInfo", "1排2座,1排3座");
            seats.put("seatIds", "00000002|00000003");
            seats.put("seatCount", 2);
            JSONObject solution = new JSONObject();
            solution.put("showSeatItem", show);
            solution.put("seatLocked", seats);
            // Amounts are in cents: 7800 becomes "78元" in the header and "78" in the bottom panel.
            solution.put("displayTotalTicketOriPrice", 7800);
            solution.put("displayTotalPrice", 7800);
            JSONObject bar = new JSONObject();
            bar.put("confirmAmout", 7800);
            bar.put("payTypeDesc", "合计");
            solution.put("confirmBarInfo", bar);
            JSONObject phone = new JSONObject();
            phone.put("phone", "13800000000");
            solution.put("userPhone", phone);
            JSONObject ordering = new JSONObject(); // what the order request takes over
            ordering.put("totalPrice", 7800);
            solution.put("ordering", ordering);
            // The Answer's body is a re-parsed copy of solution. Each top-level key is then also
            // added through with(key, value), so both carry the same fields.
            LocalGateway.Answer answer = new LocalGateway.Answer(JSON.parseObject(solution.toJSONString()));
            for (String key : solution.keySet()) {
                answer.with(key, solution.get(key));
            }
            return answer;
        });

        // the seat page opens the order page with the lock (SeatUiUtil.openOrdering)
        SeatPageScheduleVo schedule = new SeatPageScheduleVo();
        schedule.scheduleId = "S1";
        schedule.cinemaId = "101";
        schedule.showId = "F1";
        schedule.scheduleType = 1;
        SeatLockedOrderMo order = new SeatLockedOrderMo();
        // The comma-separated seat ids here should reach the solution request unchanged as
        // seatIDs. The ordering request, by contrast, carries the |-joined seatIds from the
        // answer's seatLocked.
        order.seatInfo = "00000002,00000003";
        SeatLockedMo locked = new SeatLockedMo();
        locked.applyKey = "AK1";
        locked.status = "SUCCESS";
        locked.scheduleId = "S1";
        locked.seatCount = 2;
        locked.orderParam = order;
        // These are the extras the seat page passes; KEY_SEAT_TOTAL_PRICE is 7800 cents.
        Intent intent = new Intent(app, OrderingNewActivity.class)
                .putExtra("action", "ordering")
                .putExtra("KEY_OSCAR_SEAT_SCHEDULE_MO", schedule)
                .putExtra("KEY_ORDER_SEAT_LOCKED", locked)
                .putExtra("KEY_SEAT_TOTAL_PRICE", 7800);
        OrderingNewActivity activity = Robolectric.buildActivity(OrderingNewActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Polls for up to 30 s of wall-clock time. Each pass advances the main looper by 100 ms
        // and yields, so background work can post its result. The loop stops once the adapter has
        // items. On timeout it ends quietly and the asserts below report the failure.
        for (long stop = System.currentTimeMillis() + 30000; (list.getAdapter() == null || list.getAdapter().getItemCount() == 0) && System.currentTimeMillis() < stop; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.yield();
        }
        // The list is measured and laid out by hand at 1080 by 3000, so the RecyclerView creates
        // its child views and getChildAt(0) is the header.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        // Loading the page must have sent exactly one payment-solution request.
        assertEquals(1, asked.size());
        assertEquals("AK1", asked.get(0).getString("lockSeatApplyKey"));
        assertEquals("00000002,00000003", asked.get(0).getString("seatIDs"));
        View header = list.getChildAt(0);
        assertEquals("长安三万里", text(header, R.id.order_header_name));
        assertEquals("万达影城(五角场店)", text(header, R.id.order_header_info_hall));
        // The hall name and each seat in seatInfo are each followed by a space: "1号厅 " + "1排2座 " +
        // "1排3座 ". The commas are gone and a trailing space is left.
        assertEquals("1号厅 1排2座 1排3座 ", text(header, R.id.order_header_info_seat));
        // "共2张" follows the 2 seats, and 78元 is 7800 cents divided by 100.
        assertEquals("共2张 78元", text(header, R.id.display_price));
        assertEquals("78", text(activity.findViewById(R.id.order_bottom_panel), R.id.order_bottom_panel_left_price));

        // confirming sends the order for the locked seats
        List<JSONObject> orders = new ArrayList<>();
        // This handler is registered only after the page has loaded, and it answers with an empty
        // object; the test checks only the request.
        gateway.register("mtop.film.MtopOrderAPI.ordering", (data, catalogue) -> {
            orders.add(data);
            return new LocalGateway.Answer(new JSONObject());
        });
        activity.findViewById(R.id.order_bottom_panel_right).performClick();
        // Same polling as above, stopping once an ordering request has arrived.
        for (long stop = System.currentTimeMillis() + 30000; orders.isEmpty() && System.currentTimeMillis() < stop; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.yield();
        }
        assertEquals(1, orders.size());
        assertEquals("S1", orders.get(0).getString("scheduleId"));
        assertEquals("AK1", orders.get(0).getString("lockSeatApplyKey"));
        assertEquals("00000002|00000003", orders.get(0).getString("seatIDs"));
        assertEquals("13800000000", orders.get(0).getString("mobile"));
        // totalPrice arrives as the string "7800", matching ordering.totalPrice in the solution.
        assertEquals("7800", orders.get(0).getString("totalPrice"));
    }

    @Test
    public void tappingACouponThatExcludesTheActivityAsksFirst() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        AppInitializer.init(app);
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        DoloresInitHelperKt.initDolores();
        LoginManagerProxy.INSTANCE.setService(new LoginManagerImpl());
        SessionManager session = SessionManager.getInstance(app);
        long now = System.currentTimeMillis() / 1000;
        session.onLoginSuccess("sid", "ecode", "影迷", "1001", null, null, null, null, null, now + 3600, now);
        Login.session = session;

        // the order's coupon module: one platform coupon that can't go with the order's activity
        List<JSONObject> asked = new ArrayList<>();
        // fastjson reads this single-quoted JSON. It holds one coupon with selectableStatus 2, and
        // the coupon item carries the popUpTips text that the test expects to see.
        LocalGateway.install().register("mtop.film.mtopmarketingapi.cacpaymentsolution", (data, catalogue) -> {
            asked.add(data);
            JSONObject solution = JSON.parseObject("{'showSeatItem':{'showId':'F1','showName':'长安三万里'},"
                    + "'displayTotalPrice':7800,'confirmBarInfo':{'confirmAmout':7800},'sections':[{'sectionCode':'section_promotion',"
                    + "'promotionModules':[{'moduleCode':'module_coupon','moduleTitle':'代金券','promotionItems':[{'itemCode':'item_coupon','reduceCouponItem':{"
                    + "'title':'优惠券','generalCouponItem':{'popUpTips':'使用该券将不参加营销活动','couponList':[{'fcode':'C1',"
                    + "'title':'通用券10元','costPrice':1000,'selectableStatus':2,'selectFlag':0,'disabledStatus':0}]}}}]}]}]}");
            LocalGateway.Answer answer = new LocalGateway.Answer(solution);
            for (String key : solution.keySet()) {
                answer.with(key, solution.get(key));
            }
            return answer;
        });
        // A minimal schedule and lock: no cinema, seat count, seat ids or total price.
        SeatPageScheduleVo schedule = new SeatPageScheduleVo();
        schedule.scheduleId = "S1";
        schedule.showId = "F1";
        SeatLockedMo locked = new SeatLockedMo();
        locked.applyKey = "AK1";
        locked.status = "SUCCESS";
        locked.orderParam = new SeatLockedOrderMo();
        Intent intent = new Intent(app, OrderingNewActivity.class).putExtra("action", "ordering")
                .putExtra("KEY_OSCAR_SEAT_SCHEDULE_MO", schedule).putExtra("KEY_ORDER_SEAT_LOCKED", locked);
        OrderingNewActivity activity = Robolectric.buildActivity(OrderingNewActivity.class, intent).setup().get();
        // Tapping the module title opens the coupon popup window.
        FromStart.tap(activity, "代金券");
        // The shadow application records the latest popup. Its content is laid out by hand so that
        // its child views can be found.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        popup.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        popup.layout(0, 0, 1080, 1920);
        // Picks the clickable view that FromStart finds under the text "10".
        FromStart.clickable(popup, "10").performClick();
        // Lets the work posted by the tap run.
        FromStart.idleFor(300);

        // the user is asked before the activity is dropped, and nothing is sent yet
        assertTrue(FromStart.texts(activity).contains("使用该券将不参加营销活动"));
        // Still one: only the page's first request. Picking the coupon has not sent a new request.
        assertEquals(1, asked.size());
    }

    /**
     * The cast is unchecked, so id must name a TextView inside the row view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
