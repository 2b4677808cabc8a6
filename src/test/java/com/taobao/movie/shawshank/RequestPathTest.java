/*
 * Sends mtop requests through Shawshank to the LocalGateway installed in setUp and checks two
 * outcomes: a known API parsed into RegionsResponse, and failure for an unknown API or an absent
 * gateway. send builds the same request each time except for the API name. It fires the request
 * asynchronously and pumps the main looper until the listener stores a response, which it does for
 * success and failure alike, so tests tell them apart by code and mtopResponse. NoDebug and
 * NotLoggedIn are the inert callbacks handed to the SDK init.
 */
package com.taobao.movie.shawshank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.annotation.NonNull;

import com.taobao.movie.android.common.Region.RegionsResponse;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.shawshank.convert.CompositeConverter;
import com.taobao.movie.shawshank.sdk.ShawshankSDK;
import com.taobao.movie.shawshank.sdk.ShawshankSDKDebugCallback;
import com.taobao.movie.shawshank.sdk.ShawshankSDKLoginCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import localgateway.LocalGateway;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.global.MtopConfig;

/**
 * The request path: a gateway call goes through Shawshank and the mtop SDK to the gateway
 * replacement and comes back parsed into the app's model (the city list into RegionsResponse), or
 * to the error path. The SDK is set up as ShawshankFacade.init does at start (its own session
 * checks off); RegionBiz's RegionsRequest is not in the build yet, so the call is the mtop request
 * that it makes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestPathTest {

    @Before
    public void setUp() {
        LocalGateway.install();
        // The login callback is NotLoggedIn, so any session check made through it sees an invalid
        // session.
        ShawshankSDK.init(RuntimeEnvironment.getApplication(), "test", new NoDebug(), new NotLoggedIn(), null, null,
                new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
    }

    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void cityListComesBackParsedIntoRegions() {
        // The expected name and city code are whatever the installed gateway answers for this API.
        // The last check also needs at least one city under the "H" key.
        ShawshankResponse<RegionsResponse> response = send("mtop.film.MtopRegionAPI.getHotAndAllRegion");
        assertEquals(0, response.code);
        List<RegionMo> hot = response.data.returnValue.get("hot");
        assertEquals("北京", hot.get(0).regionName);
        assertEquals("110100", hot.get(0).cityCode);
        assertTrue(response.data.returnValue.get("H").size() > 0);
    }

    @Test
    public void unknownApiAndNoGatewayGoToTheErrorPath() {
        ShawshankResponse<RegionsResponse> unknown = send("mtop.film.NoSuchAPI.get");
        // An unregistered API name still gets an answer, through the error path: a non-zero code
        // with the mtop retCode FAIL_SYS_API_NOT_FOUNDED.
        assertNotEquals(0, unknown.code);
        assertEquals("FAIL_SYS_API_NOT_FOUNDED", unknown.mtopResponse.getRetCode());

        // Clearing the in-process gateway makes the same city-list call that succeeded above fail
        // with isApiSuccess false. tearDown's uninstall still runs afterwards.
        MtopConfig.inProcessGateway = null;
        ShawshankResponse<RegionsResponse> offline = send("mtop.film.MtopRegionAPI.getHotAndAllRegion");
        assertNotEquals(0, offline.code);
        assertFalse(offline.mtopResponse.isApiSuccess());
    }

    private static ShawshankResponse<RegionsResponse> send(String api) {
        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName(api);
        mtopRequest.setVersion("5.0");
        mtopRequest.setData("{\"activityid\":0,\"itemid\":0}");
        // Both callbacks store into the same reference, so callers can tell success from failure
        // only by the response's code.
        AtomicReference<ShawshankResponse<RegionsResponse>> result = new AtomicReference<>();
        ShawshankRequest<RegionsResponse> request = new ShawshankRequest<>();
        request.setRequest(mtopRequest);
        request.setClz(RegionsResponse.class);
        request.setListener(new ShawshankDefaultListener<RegionsResponse>() {
            @Override
            public void onSuccess(@NonNull ShawshankResponse<RegionsResponse> response) {
                result.set(response);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<RegionsResponse> response) {
                result.set(response);
            }
        });
        new Shawshank().asyncRequest(request, false);
        // Waits at most thirty seconds, idling the main looper so queued callbacks run and
        // yielding so other threads progress. A timeout fails on the assertion below.
        long end = System.currentTimeMillis() + 30000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertNotNull("no answer", result.get());
        return result.get();
    }

    /**
     * Every debug hook is inert: no mock lookup ever reports a hit, no API version is set and
     * nothing is reported. It answers https on, GET off and a null project name.
     */
    private static class NoDebug implements ShawshankSDKDebugCallback {
        @Override
        public void setApiVersion(@NonNull Object request) {
        }

        @Override
        public boolean isUseHttps() {
            return true;
        }

        @Override
        public boolean queryMtopMockByKey(@NonNull MtopRequest request, @NonNull Object response) {
            return false;
        }

        @Override
        public void reportMtopResult(@NonNull MtopRequest request, @NonNull Object response) {
        }

        @Override
        public boolean isGet() {
            return false;
        }

        @Override
        public String getProjectName() {
            return null;
        }
    }

    /** The sign-in of a user who has not logged in. */
    private static class NotLoggedIn implements ShawshankSDKLoginCallback {
        /**
         * isSessionValid always answers false, and login never calls its listener, so nothing here
         * ever signs in.
         */
        @Override
        public boolean isSessionValid() {
            return false;
        }

        @Override
        public void registerSession(String token) {
        }

        @Override
        public void doRegisterSessionFailedUt(String token) {
        }

        @Override
        public void login(boolean auto, @NonNull ShawshankLoginListener listener) {
        }
    }
}
