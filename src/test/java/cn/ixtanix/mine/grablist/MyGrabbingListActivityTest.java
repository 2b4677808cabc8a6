/*
 * Drives the grab-list activity under Robolectric against an in-process gateway. signIn sets up
 * the app singletons, a fake signed-in session and a proxied login service. It then registers two
 * gateway handlers that record each request body into lists and updates. keep stores reservations
 * before open builds the activity, and waitFor pumps the main looper until a recorded request
 * appears. tearDown undoes the gateway, the bridge, the login proxy and the session, so each test
 * starts signed out.
 */
package cn.ixtanix.mine.grablist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.pictures.bricks.component.reservation.ReservationBean;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.protocol.ILoginManager;
import com.alibaba.pictures.picturesbiz.R;
import com.taobao.login4android.Login;
import com.taobao.login4android.session.SessionManager;
import com.taobao.movie.android.app.cornerstoneimpl.LoginManagerImpl;
import com.taobao.movie.android.sdk.infrastructure.dolores.DoloresInitHelperKt;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;
import com.taobao.movie.appinfo.shawshank.MovieShawshankSDKDebugCallback;
import com.taobao.movie.shawshank.convert.CompositeConverter;
import com.taobao.movie.shawshank.sdk.ShawshankSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import localgateway.LocalGateway;
import mtopsdk.mtop.domain.EnvModeEnum;
import unnamed.AppEntry;
import unnamed.AppEnvironment;
import unnamed.BaseBridge;
import unnamed.LoginManagerProxy;
import unnamed.ReservationManager;

/**
 * The grab list (the damai client's ticket-grab reminders): it lists the reservations kept for the signed-in user,
 * then asks the gateway for the user's booking list and sends back what the server lacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyGrabbingListActivityTest {
    /**
     * Captured when the test instance is built, before signIn replaces Login.session, so tearDown
     * can put the earlier session back.
     */
    private final SessionManager signedOut = Login.session;
    /**
     * Both lists are copy-on-write, so the test thread can read their sizes while a handler adds
     * from any thread.
     */
    private final List<JSONObject> lists = new CopyOnWriteArrayList<>();
    private final List<JSONObject> updates = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        // Each reset mirrors a step of signIn; without them the singletons would carry this test's
        // user, client name and handlers into the next test.
        LocalGateway.uninstall();
        AppEnvironment.INSTANCE.setImpl(null, null);
        LoginManagerProxy.INSTANCE.setService(null);
        // The shared session manager is the object signIn logged in, so it is cleared before
        // Login.session is pointed back at the saved one.
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).clearSessionInfo();
        Login.session = signedOut;
    }

    /** Signed in as user "u1" of the damai client; the gateway answers an empty booking list. */
    private void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        // Both singletons get the same client name that the bridge below returns, so every layer
        // reads one client.
        Cornerstone.INSTANCE.init(app, "damai");
        AppEntry.INSTANCE.init(app, "damai");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        DoloresInitHelperKt.initDolores();
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy.INSTANCE.setService(new LoginManagerImpl());
        SessionManager session = SessionManager.getInstance(app);
        // now is in seconds, so now + 3600 lies one hour ahead of it.
        long now = System.currentTimeMillis() / 1000;
        session.onLoginSuccess("sid", "ecode", "影迷", "1001", null, null, null, null, null, now + 3600, now);
        Login.session = session;
        AppEnvironment.INSTANCE.setImpl(new BaseBridge() {
            @Override
            public String getAppClientName() {
                return "damai";
            }
        }, null);
        // The handler also receives Object methods, so hashCode and equals are answered by hand;
        // every other method returns null.
        LoginManagerProxy.INSTANCE.setService((ILoginManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ILoginManager.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isLogin": return true;
                        case "getMixUserId": return "u1";
                        case "getMemberLevel": return 0;
                        case "isUserBindAuth": return false;
                        case "hashCode": return 1;
                        case "equals": return proxy == args[0];
                        default: return null;
                    }
                }));
        // The handlers record the request data before answering, which is what the tests count.
        LocalGateway gateway = LocalGateway.install();
        gateway.register("mtop.damai.wireless.follow.booking.list", (data, catalogue) -> {
            lists.add(data);
            // An empty itemList means the server holds none of the kept reservations, so the
            // second test expects each of them to be sent back.
            return new LocalGateway.Answer(null).with("model", JSON.parseObject("{\"itemList\":[]}"));
        });
        gateway.register("mtop.damai.wireless.follow.relation.update.v2", (data, catalogue) -> {
            updates.add(data);
            return new LocalGateway.Answer(null);
        });
    }

    /** A reservation waiting for a sale that starts tomorrow, kept as the show page keeps it. */
    private static void keep(String itemId, String name, String spectators) {
        ReservationBean bean = new ReservationBean();
        bean.itemId = itemId;
        bean.projectName = name;
        // 36 * 3600 * 1000 = 129,600,000 ms, so the sale start lies a day and a half after now.
        bean.startSellTimeFromProjectDetail = String.valueOf(System.currentTimeMillis() + 36L * 3600 * 1000);
        bean.spectatorInfo = spectators;
        ReservationManager.INSTANCE.saveReservation(bean, itemId, RuntimeEnvironment.getApplication(), false);
    }

    private static MyGrabbingListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGrabbingListActivity.class);
        // setup() runs the activity through create, start, resume and visible before returning it.
        return Robolectric.buildActivity(MyGrabbingListActivity.class, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Gives up after 30 seconds without failing; the assertions after the call then report the
        // timeout.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass runs posted main-thread work so callbacks delivered there can record, and
            // yield lets other threads progress.
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    private static String rowText(RecyclerView list, int index) {
        return ((TextView) list.getChildAt(index).findViewById(R.id.item_grab_name)).getText().toString();
    }

    @Test
    public void theKeptReservationsAreListedAndTheBookingListIsAsked() {
        signIn();
        keep("9001", "星光演唱会", null);
        MyGrabbingListActivity page = open();
        waitFor(() -> !lists.isEmpty());
        RecyclerView list = page.findViewById(R.id.id_list_recycler);
        // getChildCount below counts only laid-out rows, so the list is measured and laid out by
        // hand at 1080 by 4000, tall enough for all three.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);

        // Exactly one booking-list request for one open.
        assertEquals(1, lists.size());
        assertEquals(View.GONE, page.findViewById(R.id.id_list_empty_view).getVisibility());
        assertEquals(3, list.getChildCount()); // the waiting header, the reservation, the footer
        assertEquals("等待开抢", rowText(list, 0));
        assertEquals("星光演唱会", rowText(list, 1));
    }

    @Test
    public void everyKeptReservationTheServerLacksIsSentBackEvenWithoutAChosenSku() {
        signIn();
        // Each reservation carries spectator JSON with only a distinct reserveTime.
        keep("9001", "星光演唱会", "{\"reserveTime\":\"1700000000000\"}");
        keep("9002", "海边音乐节", "{\"reserveTime\":\"1700000000001\"}");
        open();
        // Waits for both updates; the size check after it also shows no third one had arrived by
        // then.
        waitFor(() -> updates.size() >= 2);

        assertEquals(2, updates.size());
        List<String> targets = new CopyOnWriteArrayList<>();
        for (JSONObject update : updates) {
            assertEquals("BOOK_STRATEGY", update.getString("targetType"));
            targets.add(update.getString("targetId"));
        }
        // Order is not checked, only that both item ids were sent.
        assertTrue(targets.contains("9001") && targets.contains("9002"));
    }

    @Test
    public void onTheFilmClientNothingIsKeptSoTheEmptyStateShowsAndNothingIsAsked() {
        signIn();
        AppEnvironment.INSTANCE.setImpl(null, null); // the app's own client: reservations are keyed for damai only
        keep("9001", "星光演唱会", null);
        MyGrabbingListActivity page = open();
        // One idle pass is enough since no request is expected; waitFor would spin its full 30
        // seconds here.
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, page.findViewById(R.id.id_list_empty_view).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.listview_refresh).getVisibility());
        assertTrue(lists.isEmpty());
    }
}
