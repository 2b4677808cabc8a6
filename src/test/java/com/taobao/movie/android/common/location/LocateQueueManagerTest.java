/*
 * Checks, under Robolectric, that a position fix handed to the location queue is looked up as a
 * region and comes back to a region listener as a city. The test installs the local gateway, sets
 * up app info and the request SDK, registers a listener, dispatches one fix, then pumps the main
 * looper until the listener fires or thirty seconds pass. The city id and name checked at the end
 * must both match the fix's area.
 */
package com.taobao.movie.android.common.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.taobao.movie.android.common.location.listener.LocateRegionListener;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;
import com.taobao.movie.appinfo.shawshank.MovieShawshankSDKDebugCallback;
import com.taobao.movie.shawshank.convert.CompositeConverter;
import com.taobao.movie.shawshank.sdk.ShawshankSDK;

import mtopsdk.mtop.domain.EnvModeEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import localgateway.LocalGateway;

/** Locating the user's city: a position fix is sent to the region service, and who waits for a city gets the nearest one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocateQueueManagerTest {
    @After
    public void tearDown() {
        // Runs after the test even when it fails, so the gateway installed during the test is
        // removed before later tests run.
        LocalGateway.uninstall();
    }

    @Test
    public void aFixInShanghaiGivesShanghai() {
        Application app = RuntimeEnvironment.getApplication();
        LocalGateway.install();
        // The request layer as ShawshankFacade.init sets it up at start (without a signed-in user).
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        // An AtomicReference lets the loop below see the value the listener sets, even when the
        // listener runs on another thread.
        AtomicReference<LocationInfo> city = new AtomicReference<>();
        // The onFailed callback does nothing, so a failed lookup shows up only when the "no city"
        // assertion fails after the deadline.
        LocateQueueManager.getInstance().addRegionListener(new LocateRegionListener() {
            @Override
            public void onFailed(boolean timeout) {
            }

            @Override
            public void onRegionSuccess(LocationInfo info) {
                city.set(info);
            }
        }, -1);

        // The fix must lie inside the city whose id and name are asserted below.
        LocateQueueManager.getInstance().dispatchLocation(new LocationInfo(31.20, 121.50));
        // The deadline caps the wait at 30000 ms; idleMainLooper runs tasks posted to the main
        // thread, where the listener may be called, and Thread.yield gives background request
        // threads a chance to run.
        long end = System.currentTimeMillis() + 30000;
        while (city.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        // A null here means no success arrived before the deadline.
        assertNotNull("no city", city.get());
        assertEquals("310100", city.get().cityId);
        assertEquals("上海", city.get().cityName);
    }
}
