/*
 * Runs a film-festival page through one request that a local gateway handler holds open, and
 * checks the page's state while the answer is blocked and again after it is let through. The app
 * layers are initialised in order (Cornerstone, MovieAppInfo, ShawshankSDK, Dolores) before the
 * handler is registered and the activity is built. The handler counts down asked when the request
 * reaches it, then waits on answer. The test releases answer itself once it has seen the loading
 * state. tearDown counts answer down again and uninstalls the gateway, so a failed assertion does
 * not leave the handler blocked.
 */
package com.alibaba.pictures.dolores.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.app.oscar.ui.community.FilmFestivalIndexActivity;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.sdk.infrastructure.dolores.DoloresInitHelperKt;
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

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import localgateway.LocalGateway;

/**
 * A request's start is reported to what the caller registers on the result it gets back (presenters chain
 * doOnStart after dispatching): a page shows its loading state while its request runs, then its content.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AsyncResultStartTest {
    /**
     * Shared by the handler, the test and tearDown. A second countDown does nothing, because a
     * latch at zero stays at zero.
     */
    private final CountDownLatch answer = new CountDownLatch(1);

    @After
    public void tearDown() {
        answer.countDown();
        LocalGateway.uninstall();
    }

    @Test
    public void thePageShowsItsLoadingStateWhileTheRequestRuns() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        DoloresInitHelperKt.initDolores();
        // Tells the test the request has reached the gateway. Checking the state before this could
        // catch the page before its request has started.
        CountDownLatch asked = new CountDownLatch(1);
        LocalGateway.install().register("mtop.film.MtopFilmFestivalAPI.getShowFestivalList", (data, catalogue) -> {
            asked.countDown();
            try {
                answer.await(30, TimeUnit.SECONDS); // the answer is on its way until the test lets it through
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            JSONObject festival = new JSONObject();
            festival.put("id", "1");
            festival.put("name", "上海国际电影节");
            festival.put("groupName", "进行中");
            JSONArray festivals = new JSONArray();
            festivals.add(festival);
            return new LocalGateway.Answer(null).with("showFestivals", festivals).with("count", 1);
        });

        // setup() takes the activity through create, start and resume. The first fragment is then
        // read as the LCEE page whose state helper the assertions use.
        FilmFestivalIndexActivity activity = Robolectric.buildActivity(FilmFestivalIndexActivity.class).setup().get();
        LceeFragment page = (LceeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(asked.await(30, TimeUnit.SECONDS));
        // Runs what is posted to the main thread, so the state read next reflects the started
        // request.
        ShadowLooper.idleMainLooper();
        assertEquals("LoadingState", page.getStateHelper().getState());

        answer.countDown();
        // Polls for up to 30 seconds, idling the main looper on each pass. This lets the answer,
        // produced on the handler's thread, reach the page and move it out of LoadingState;
        // Thread.yield gives that thread a turn.
        long end = System.currentTimeMillis() + 30000;
        while ("LoadingState".equals(page.getStateHelper().getState()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertEquals("CoreState", page.getStateHelper().getState());
    }
}
