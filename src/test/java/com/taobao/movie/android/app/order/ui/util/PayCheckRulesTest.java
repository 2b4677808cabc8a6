/*
 * Checks the order checker that runs after paying, against a local gateway that answers the
 * ticket-detail request from a scripted list of statuses. setUp initializes the SDKs and installs
 * the gateway, each test scripts the statuses, and tearDown removes the gateway. check blocks on a
 * coroutine until loopCheck returns. Each test then compares the result with how many times the
 * detail was asked for.
 */
package com.taobao.movie.android.app.order.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.sdk.infrastructure.dolores.DoloresInitHelperKt;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;
import com.taobao.movie.appinfo.shawshank.MovieShawshankSDKDebugCallback;
import com.taobao.movie.shawshank.convert.CompositeConverter;
import com.taobao.movie.shawshank.sdk.ShawshankSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import localgateway.LocalGateway;
import mtopsdk.mtop.domain.EnvModeEnum;

/**
 * After paying, the order is checked (OrderStateChecker.loopCheck, behind loopCheckOrder of
 * the order page): the ticket detail is asked for up to n times and the order counts as paid only
 * when its status is TRADE_SUCCESS or PAY_SUCCESS; an unpaid order is asked for n times, then false.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayCheckRulesTest {
    /**
     * The gateway installed in setUp, which orderStatus registers its handler on.
     */
    private LocalGateway gateway;
    /**
     * Counts the handler's calls. JUnit makes a new test object per test, so each test starts at
     * zero.
     */
    private final AtomicInteger asked = new AtomicInteger();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        DoloresInitHelperKt.initDolores();
        gateway = LocalGateway.install();
    }

    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    /**
     * Each call answers the next status and repeats the last one once the list runs out. With
     * ("UN_PAY", "PAY_SUCCESS"), call 0 gets UN_PAY and calls 1, 2 and so on get PAY_SUCCESS.
     */
    private void orderStatus(String... statuses) {
        gateway.register("mtop.film.MtopOrderAPI.getTicketDetail", (data, catalogue) -> {
            int call = asked.getAndIncrement();
            JSONObject detail = new JSONObject();
            // The answer echoes the order id from the request.
            detail.put("tbOrderId", data.getString("tbOrderId"));
            detail.put("fullTicketStatus", statuses[Math.min(call, statuses.length - 1)]);
            return detail;
        });
    }

    /**
     * Runs the suspend function from Java: the lambda is the coroutine's body and hands its
     * continuation to loopCheck, and runBlocking waits for the boolean.
     */
    private static boolean check(int times) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> OrderStateChecker.INSTANCE.loopCheck("o1", times, 0, continuation));
    }

    @Test
    public void anOrderIsPaidOnceItsTicketIsIssuedOrBeingIssued() throws InterruptedException {
        // The first answer is unpaid and the second paid, so the check succeeds on its second ask
        // and makes no third.
        orderStatus("UN_PAY", "PAY_SUCCESS");
        assertTrue(check(3));
        assertEquals(2, asked.get());
    }

    @Test
    public void anUnpaidOrderIsAskedForTheGivenTimesThenFails() throws InterruptedException {
        // Every answer is UN_PAY, so all three asks are made before it returns false.
        orderStatus("UN_PAY");
        assertFalse(check(3));
        assertEquals(3, asked.get());
    }
}
