/*
 * Runs FriendImportDialogActivity on a plain Application. The app's singletons and the Shawshank
 * SDK are set up by hand, and the batch-focus request is answered by a handler in the local
 * gateway. In the first case the handler answers "importing" with key k1 on the first call and
 * success with two users on every later call. The page must therefore poll and send the key back
 * before the success dialog appears. The second case feeds an empty permission result while the
 * page is paused and checks that only the tip dialog remains. The gateway is uninstalled after
 * each case.
 */
package com.taobao.movie.android.app.ui.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.sdk.infrastructure.dolores.DoloresInitHelperKt;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;
import com.taobao.movie.appinfo.shawshank.MovieShawshankSDKDebugCallback;
import com.taobao.movie.shawshank.ShawshankLoginListener;
import com.taobao.movie.shawshank.convert.CompositeConverter;
import com.taobao.movie.shawshank.sdk.ShawshankSDK;
import com.taobao.movie.shawshank.sdk.ShawshankSDKLoginCallback;

import mtopsdk.mtop.domain.EnvModeEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import localgateway.LocalGateway;

/**
 * The contacts import as dialogs: the tip's button (contacts allowed) starts the import; while the server answers
 * "importing" the page asks again with the import's key, and once it is done the success dialog names the friends
 * found (a contact's own name before the nick) and hides the slots it has no friend for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FriendImportDialogActivityTest {
    @After
    public void tearDown() {
        // Runs after every case, including the one that never installs the gateway.
        LocalGateway.uninstall();
    }

    @Test
    public void importFollowsTheServerUntilDoneAndShowsTheFriendsFound() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        // SignedIn is passed as the login callback, so the SDK sees a valid session.
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), new SignedIn(), null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        DoloresInitHelperKt.initDolores();
        // With contacts granted up front the tip's button starts the import directly; the second
        // case leaves it ungranted, so there the system is asked instead.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        List<String> keys = new ArrayList<>();
        LocalGateway.install().register("mtop.film.mtopsnsapi.batchfocususers", (data, catalogue) -> {
            // String.valueOf turns a request with no key into "null", which is why the expected
            // list starts with null.
            keys.add(String.valueOf(data.get("focusAppKey")));
            // Worked path: the first call (keys.size() == 1) answers importing with interval 10
            // and key k1; the second call, carrying k1, answers success with u1 (nick only) and u2
            // (nick plus markName).
            return JSON.parseObject(keys.size() == 1
                    ? "{\"status\":\"SNS_IMPORTING\",\"interval\":10,\"focusAppKey\":\"k1\"}"
                    : "{\"status\":\"SNS_IMPORT_SUCCESS\",\"count\":2,\"snsUsers\":[{\"userId\":\"u1\",\"userNick\":\"老周\"},"
                            + "{\"userId\":\"u2\",\"userNick\":\"米粒\",\"markName\":\"小米\"}]}");
        });

        FriendImportDialogActivity activity = Robolectric.buildActivity(FriendImportDialogActivity.class,
                new Intent(app, FriendImportDialogActivity.class)).setup().get();
        // Idles so the tip dialog fragment is attached before it is looked up by tag.
        ShadowLooper.idleMainLooper();
        activity.getSupportFragmentManager().findFragmentByTag("importTipDialog").getView()
                .findViewById(R.id.import_dialog_button).performClick();
        Fragment success = null;
        long end = System.currentTimeMillis() + 30000;
        // The loop waits for both the success fragment and its view, and idles 10 ms each pass so
        // a retry posted after the interval can run. The 30 s limit turns a stall into a failed
        // assertion.
        while ((success == null || success.getView() == null) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); // the page asks again after the server's interval
            Thread.yield();
            success = activity.getSupportFragmentManager().findFragmentByTag("importSuccessDialog");
        }

        assertNotNull(success);
        // Exactly two requests: the first carried no key, and the retry sent back the k1 that the
        // importing answer gave.
        assertEquals("[null, k1]", keys.toString());
        View page = success.getView();
        assertEquals("找到2位通讯录好友", ((TextView) page.findViewById(R.id.import_dialog_success_desc)).getText().toString());
        // u1 has only a nick, so 老周 shows; u2's markName 小米 is shown in place of its nick 米粒.
        assertEquals("老周", ((TextView) page.findViewById(R.id.friend_name1)).getText().toString());
        assertEquals("小米", ((TextView) page.findViewById(R.id.friend_name2)).getText().toString());
        // With two friends found, the third and fourth slots stay hidden.
        assertEquals(View.GONE, page.findViewById(R.id.friend3).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.friend4).getVisibility());
    }

    @Test
    public void anInterruptedContactsRequestStartsNoImport() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), new SignedIn(), null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        DoloresInitHelperKt.initDolores();
        ActivityController<FriendImportDialogActivity> controller = Robolectric.buildActivity(FriendImportDialogActivity.class,
                new Intent(app, FriendImportDialogActivity.class)).setup();
        FriendImportDialogActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        activity.getSupportFragmentManager().findFragmentByTag("importTipDialog").getView()
                .findViewById(R.id.import_dialog_button).performClick(); // contacts not allowed yet: the system is asked

        // the system's permission screen is interrupted: it answers with empty arrays, nothing granted
        controller.pause();
        // Called directly between pause and resume, the order in which a real permission result
        // reaches the activity.
        activity.onRequestPermissionsResult(110, new String[0], new int[0]);
        controller.resume();
        ShadowLooper.idleMainLooper();

        // no import is tried (it would fail on the unreadable contacts): the tip stays for another try
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("importFailDialog"));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("importTipDialog"));
    }

    /** A signed-in user's session (the import sends the session). */
    static class SignedIn implements ShawshankSDKLoginCallback {
        /**
         * Always reports a valid session, so the import never waits on a sign-in.
         */
        public boolean isSessionValid() {
            return true;
        }

        public void registerSession(String token) {
        }

        public void doRegisterSessionFailedUt(String token) {
        }

        /**
         * Reports success at once, so any login the SDK asks for completes without a sign-in page.
         */
        public void login(boolean auto, ShawshankLoginListener listener) {
            listener.onLoginSuccess();
        }
    }
}
