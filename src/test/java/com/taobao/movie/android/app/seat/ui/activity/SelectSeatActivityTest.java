package com.taobao.movie.android.app.seat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import com.taobao.login4android.Login;
import com.taobao.login4android.session.SessionManager;
import com.taobao.movie.android.app.cornerstoneimpl.LoginManagerImpl;
import com.taobao.movie.android.app.home.ApplicationInitHelp;
import com.taobao.movie.android.app.order.ui.activity.OrderingNewActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.common.scheme.Native2TargetInterceptor;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;
import com.taobao.movie.android.sdk.infrastructure.dolores.DoloresInitHelperKt;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;
import com.taobao.movie.appinfo.shawshank.MovieShawshankSDKDebugCallback;
import com.taobao.movie.seat.SeatTable;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import localgateway.LocalGateway;
import unnamed.AppEntry;
import unnamed.DefaultNavigatorInterceptor;
import unnamed.NavigatorImpl;
import unnamed.NavigatorProxy;

/** Choose seats (pg seatpick from a cinema's schedule): the seat map comes from the gateway's seat answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectSeatActivityTest {
    private final SessionManager sessionBefore = Login.session;

    @After
    public void tearDown() {
        LocalGateway.uninstall();
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).clearSessionInfo();
        Login.session = sessionBefore;
    }

    @Test
    public void twoFreeSeatsChosenOnTheMapAreLockedAndTheOrderPageOpens() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        DoloresInitHelperKt.initDolores();
        LoginManagerProxy.INSTANCE.setService(new LoginManagerImpl()); // as MovieBaseApplication does
        NavigatorProxy.INSTANCE.setImpl(new NavigatorImpl(), null); // the page router, as MovieBaseApplication sets it up
        NavigatorProxy.INSTANCE.registerNavigatorInterceptor(0, new Native2TargetInterceptor());
        NavigatorProxy.INSTANCE.registerNavigatorInterceptor(0, new DefaultNavigatorInterceptor());
        MovieNavigator.setStartPage(ApplicationInitHelp.getInstance()::startPage); // the page table, as MovieApplication hands it
        // the seat answer needs a session (NEED_SESSION): the test user signs in
        SessionManager session = SessionManager.getInstance(app);
        long now = System.currentTimeMillis() / 1000;
        session.onLoginSuccess("sid", "ecode", "影迷", "1001", null, null, null, null, null, now + 3600, now);
        Login.session = session;

        List<JSONObject> asked = new ArrayList<>();
        LocalGateway gateway = LocalGateway.install();
        gateway.register("mtop.film.MtopSeatAPI.getScheduleSeat", (data, catalogue) -> {
            asked.add(data);
            JSONArray seats = new JSONArray(); // row 1, seats 1-4; status as the seat table reads it: 1 free, 0 sold
            for (int col = 1; col <= 4; col++) {
                seats.add(JSON.parseObject("{extId:'0000000" + col + "',name:'1排" + col + "座',rowName:'1',row:1,column:" + col
                        + ",flag:0,status:" + (col == 4 ? 0 : 1) + "}"));
            }
            JSONObject section = JSON.parseObject("{sectionId:'01',sectionName:'普通区',minRow:1,maxRow:1,minColumn:1,maxColumn:4}");
            section.put("seats", seats);
            JSONObject hall = JSON.parseObject("{seatCount:4,soldCount:1}");
            hall.put("sectionSeatMapList", new JSONArray(List.of(section)));
            JSONObject schedule = JSON.parseObject("{scheduleId:'S1',cinemaId:'101',cinemaName:'万达影城(五角场店)',showId:'F1',"
                    + "showName:'长安三万里',hallName:'1号厅',scheduleType:1,showTime:1765800000000}");
            JSONArray prices = new JSONArray(); // the price of the 1st, 2nd, ... chosen seat
            for (int i = 0; i < 4; i++) {
                prices.add(JSON.parseObject("{oriPrice:4500,promotionPrice:3900}"));
            }
            JSONObject limit = JSON.parseObject("{maxSeatCount:4}");
            JSONObject page = new JSONObject();
            page.put("priceList", prices);
            page.put("seatLimitInfo", limit);
            page.put("schedule", schedule);
            page.put("hallSeatMap", hall);
            page.put("userPhone", "13800000000");
            // a copy as returnValue, the same fields beside it (one object twice would be written as a $ref)
            LocalGateway.Answer answer = new LocalGateway.Answer(JSON.parseObject(page.toJSONString()));
            page.forEach(answer::with);
            return answer;
        });

        gateway.register("mtop.film.MtopSeatAPI.getOrderingSeatsCheck", (data, catalogue) -> // no seats locked yet
                new LocalGateway.Answer(JSON.parseObject("{currentLockingSeatSize:0}")).with("currentLockingSeatSize", 0));
        List<JSONObject> locks = new ArrayList<>();
        gateway.register("mtop.film.MtopSeatAPI.asyLockSeat", (data, catalogue) -> {
            locks.add(data);
            String locked = "{applyKey:'AK1',status:'SUCCESS',scheduleId:'S1',seatCount:2,orderParam:{seatInfo:'00000002,00000003'}}";
            LocalGateway.Answer answer = new LocalGateway.Answer(JSON.parseObject(locked));
            JSON.parseObject(locked).forEach(answer::with);
            return answer;
        });

        // a schedule row opens the seat page (SchedulePageFragment.gotoSelectSeat -> pg seatpick)
        ScheduleMo scheduleMo = new ScheduleMo();
        scheduleMo.id = "S1";
        Intent intent = new Intent(app, SelectSeatActivity.class)
                .putExtra("KEY_OSCAR_CINEMA_SCHEDULE_MO", scheduleMo)
                .putExtra("KEY_OSCAR_SEAT_FROM_APP", true)
                .putExtra("cinemaid", "101")
                .putExtra("cinemaname", "万达影城(五角场店)")
                .putExtra("showId", "F1")
                .putExtra("showname", "长安三万里");
        SelectSeatActivity activity = Robolectric.buildActivity(SelectSeatActivity.class, intent).setup().get();
        SeatTable table = null;
        for (long stop = System.currentTimeMillis() + 30000; table == null && System.currentTimeMillis() < stop; ) {
            ShadowLooper.idleMainLooper();
            table = activity.findViewById(R.id.seattable);
            Thread.yield();
        }
        assertEquals(1, asked.size());
        assertEquals("S1", asked.get(0).getString("scheduleId"));
        assertEquals("长安三万里", ((TextView) activity.findViewById(R.id.cinema_name)).getText().toString());
        assertEquals("请先选座", ((TextView) activity.findViewById(R.id.buy_ticket_text)).getText().toString());

        // the map gets its size, then two free seats are tapped
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
        tapSeat(table, 1);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the table zooms to the tapped seat
        tapSeat(table, 2);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        LinearLayout prices = activity.findViewById(R.id.price_container);
        assertEquals(2, prices.getChildCount());
        assertEquals("1排2座", text(prices.getChildAt(0), R.id.seat_name));
        assertEquals("1排3座", text(prices.getChildAt(1), R.id.seat_name));
        assertEquals("39", text(prices.getChildAt(1), R.id.seat_price));
        assertEquals("78元 确认选座", ((TextView) activity.findViewById(R.id.buy_ticket_text)).getText().toString());

        // confirming checks the seats, locks them and opens the order page with the lock
        activity.findViewById(R.id.btn_buy).performClick();
        Intent next = null;
        for (long stop = System.currentTimeMillis() + 30000; next == null && System.currentTimeMillis() < stop; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(activity).getNextStartedActivity();
            Thread.yield();
        }
        assertEquals(1, locks.size());
        assertEquals("S1", locks.get(0).getString("scheduleId"));
        assertEquals("00000002|00000003", locks.get(0).getString("seatIDs"));
        assertEquals("1排2座,1排3座", locks.get(0).getString("seatNames"));
        assertEquals(OrderingNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("AK1", ((SeatLockedMo) next.getSerializableExtra("KEY_ORDER_SEAT_LOCKED")).applyKey);
        assertEquals(7800, next.getIntExtra("KEY_SEAT_TOTAL_PRICE", -1));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger down and up on the middle of the seat at the given index of the table's seat list. */
    private static void tapSeat(SeatTable table, int index) {
        try {
            Object map = field(SeatTable.class, "flagSeatMap").get(table);
            Object seat = ((List<?>) map.getClass().getField("seats").get(map)).get(index);
            float density = table.getResources().getDisplayMetrics().density;
            float size = ((Number) map.getClass().getField("seatWidth").get(map)).floatValue() * density;
            float left = ((Number) seat.getClass().getField("posX").get(seat)).floatValue() * density;
            float top = ((Number) seat.getClass().getField("posY").get(seat)).floatValue() * density;
            float[] point = {left + size / 2, top + size / 2};
            ((Matrix) field(SeatTable.class, "matrix").get(table)).mapPoints(point);
            table.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
            table.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, point[0], point[1], 0));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
