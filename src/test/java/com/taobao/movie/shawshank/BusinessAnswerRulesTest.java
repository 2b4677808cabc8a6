/*
 * Drives real Shawshank requests against an in-process LocalGateway and records which listener
 * callback fires. It also checks the task manager's bookkeeping, which needs no network. Each
 * request test registers a handler under its own API name. send then builds the mtop request,
 * fires it asynchronously and pumps the main looper until a callback lands or thirty seconds pass.
 * setUp installs the gateway and initialises app info and the SDK before any request, and tearDown
 * uninstalls the gateway again.
 */
package com.taobao.movie.shawshank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.annotation.NonNull;

import com.taobao.movie.android.common.Region.RegionsResponse;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;
import com.taobao.movie.appinfo.shawshank.MovieShawshankSDKDebugCallback;
import com.taobao.movie.shawshank.cancel.Cancelable;
import com.taobao.movie.shawshank.cancel.ShawshankTaskManager;
import com.taobao.movie.shawshank.convert.CompositeConverter;
import com.taobao.movie.shawshank.sdk.ShawshankSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import localgateway.LocalGateway;
import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.domain.MtopRequest;

/**
 * Every screen's error path (ShawshankAsyncTask): a call the gateway accepts but the business
 * refuses (returnCode not 0, e.g. seats sold) goes to onFail with the server's code and message,
 * which the screens show; returnCode 0 goes to onSuccess with code 0. A screen's task manager keeps
 * the newest request of each type until it finishes or the screen goes away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BusinessAnswerRulesTest {
    private LocalGateway gateway;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        gateway = LocalGateway.install();
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
    }

    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void aRefusalReachesTheScreenWithTheServersCodeAndMessage() {
        // The handler throws a Refusal with business code 5 instead of returning data. The
        // assertions below show that 5 arrives as both code and errorCode, and the message text
        // arrives unchanged, through onFail.
        gateway.register("mtop.film.RulesTest.refuse", (data, catalogue) -> {
            throw new LocalGateway.Refusal(5, "座位已售出");
        });
        Outcome outcome = send("mtop.film.RulesTest.refuse");
        assertEquals("fail", outcome.callback);
        assertEquals(5, outcome.response.code);
        assertEquals(5, outcome.response.errorCode);
        assertEquals("座位已售出", outcome.response.errorMessage);
    }

    @Test
    public void anAcceptedCallReachesTheScreenAsSuccess() {
        gateway.register("mtop.film.RulesTest.accept", (data, catalogue) -> new com.alibaba.fastjson.JSONObject());
        Outcome outcome = send("mtop.film.RulesTest.accept");
        assertEquals("success", outcome.callback);
        assertEquals(0, outcome.response.code);
    }

    @Test
    public void aCancelledOlderTaskFinishingLeavesTheNewerTaskOfItsTypeTracked() {
        AtomicInteger allFinished = new AtomicInteger();
        // The Shawshank passed in takes a callback that counts how often the manager reports all
        // of an owner's tasks done. The counter stays 0 after the older task finishes because the
        // newer task is still tracked.
        ShawshankTaskManager manager = new ShawshankTaskManager(new Shawshank(owner -> allFinished.incrementAndGet()));
        AtomicInteger newerCancels = new AtomicInteger();
        Cancelable older = task(new AtomicInteger());
        Cancelable newer = task(newerCancels);
        manager.onTaskCreated(older);
        manager.onTaskCreated(newer);
        manager.onTaskFinish(older);
        assertEquals(0, allFinished.get());
        // Destroying the owner cancels whatever is still tracked. The newer task's counter
        // reaching exactly 1 shows it outlived the older task's finish and was cancelled once.
        manager.onOwnerDestroy();
        assertEquals(1, newerCancels.get());
    }

    /**
     * Every task built here reports type 7, so any two collide by type; the counter passed in
     * counts cancel calls, so a test can see which task got cancelled.
     */
    private static Cancelable task(AtomicInteger cancels) {
        return new Cancelable() {
            @Override
            public void cancel() {
                cancels.incrementAndGet();
            }

            @Override
            public int getType() {
                return 7;
            }
        };
    }

    private static class Outcome {
        String callback;
        ShawshankResponse<RegionsResponse> response;
    }

    private static Outcome send(String api) {
        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName(api);
        mtopRequest.setVersion("1.0");
        mtopRequest.setData("{}");
        // The listener sets the outcome and the wait loop below reads it, so it is passed through
        // an AtomicReference, which makes the value visible whichever thread sets it.
        AtomicReference<Outcome> result = new AtomicReference<>();
        ShawshankRequest<RegionsResponse> request = new ShawshankRequest<>();
        request.setRequest(mtopRequest);
        request.setClz(RegionsResponse.class);
        request.setListener(new ShawshankDefaultListener<RegionsResponse>() {
            @Override
            public void onSuccess(@NonNull ShawshankResponse<RegionsResponse> response) {
                Outcome outcome = new Outcome();
                outcome.callback = "success";
                outcome.response = response;
                result.set(outcome);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<RegionsResponse> response) {
                Outcome outcome = new Outcome();
                outcome.callback = "fail";
                outcome.response = response;
                result.set(outcome);
            }
        });
        new Shawshank().asyncRequest(request, false);
        // Thirty-second deadline: idling the main looper runs callbacks queued there and yield
        // gives other threads a turn, repeated until an outcome is set or time runs out.
        long end = System.currentTimeMillis() + 30000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        // A timeout fails here with "no answer" rather than as a NullPointerException in the
        // calling test.
        assertNotNull("no answer", result.get());
        return result.get();
    }
}
