package com.taobao.movie.android.app.oscar.ui.film.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import unnamed.RegionInfoProxy;
import unnamed.RegionInfoImpl;
import com.taobao.movie.android.app.cornerstoneimpl.LoginManagerImpl;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.profile.service.ProfileExtService;
import com.taobao.movie.android.sdk.infrastructure.dolores.DoloresInitHelperKt;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;
import com.taobao.movie.appinfo.shawshank.MovieShawshankSDKDebugCallback;
import com.taobao.movie.shawshank.convert.CompositeConverter;
import com.taobao.movie.shawshank.ShawshankLoginListener;
import com.taobao.movie.shawshank.sdk.ShawshankSDK;
import com.taobao.movie.shawshank.sdk.ShawshankSDKLoginCallback;

import mtopsdk.mtop.domain.EnvModeEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import localgateway.LocalGateway;

import unnamed.AppEntry;
import unnamed.AppInitializer;
import unnamed.ProfileExtServiceImpl;
import unnamed.ServiceLocator;
import unnamed.ShawshankOscarExtService;

/** Writing a film comment ("addcomment", showid/showname): the page names the film and first asks to agree to the community rules; the text's length is counted, and publishing needs text or a rating. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmShowSingleCommentActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void writingCountsTheTextAndAllowsPublishing() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppInitializer.init(app);
        AppEntry.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), new SignedOut(), null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        DoloresInitHelperKt.initDolores();
        LocalGateway.install();
        // As the app's start sets them (MovieBaseApplication, ApplicationInitHelp).
        LoginManagerProxy.INSTANCE.setService(new LoginManagerImpl());
        RegionInfoProxy.INSTANCE.setImpl(new RegionInfoImpl(), null);
        // The user-profile request reads cornerstone's region proxy, which the start does not set yet (reported to START).
        com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy.INSTANCE.setImpl(new com.taobao.movie.android.app.cornerstoneimpl.RegionInfoImpl());
        ServiceLocator.registerService(OscarExtService.class.getName(), ShawshankOscarExtService.class.getName(), true);
        ServiceLocator.registerService(ProfileExtService.class.getName(), ProfileExtServiceImpl.class.getName(), true);
        ServiceLocator.registerService(RegionExtService.class.getName(), RegionExtServiceImpl.class.getName(), true);

        Intent intent = new Intent(app, FilmShowSingleCommentActivity.class).putExtra("action", "addcomment")
                .putExtra("showid", "1001").putExtra("showname", "长安");
        FilmShowSingleCommentActivity activity = Robolectric.buildActivity(FilmShowSingleCommentActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("长安", ((TextView) activity.findViewById(R.id.tv_movie_name)).getText().toString());
        // A first comment asks to agree to the community rules; confirming without the tick keeps asking.
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        rules.findViewById(R.id.btn_confirm).performClick();
        assertTrue(rules.isShowing());
        rules.findViewById(R.id.tv_agree_protocol).performClick();
        rules.findViewById(R.id.btn_confirm).performClick();
        assertFalse(rules.isShowing());

        EditText content = activity.findViewById(R.id.et_content);
        TextView publish = activity.findViewById(R.id.btn_publish);
        content.setText("配乐太好了，节奏也好");
        ShadowLooper.idleMainLooper();
        assertEquals("10/500 再写一些吧", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
        assertTrue(publish.isEnabled());

        content.setText(""); // no text and no rating: nothing to publish
        ShadowLooper.idleMainLooper();
        assertFalse(publish.isEnabled());
    }

    /** No signed-in user (the page's requests that need a session are not answered). */
    static class SignedOut implements ShawshankSDKLoginCallback {
        public boolean isSessionValid() {
            return false;
        }

        public void registerSession(String token) {
        }

        public void doRegisterSessionFailedUt(String token) {
        }

        public void login(boolean auto, ShawshankLoginListener listener) {
            listener.onLoginCancel();
        }
    }
}
