package cn.ixtanix.trade.newtradeorder.ui.projectdetail.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.picturesbiz.NavUri;
import com.alibaba.pictures.tradecore.R;
import com.taobao.movie.android.app.cornerstoneimpl.LoginManagerImpl;
import com.taobao.movie.android.common.scheme.Native2TargetInterceptor;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;
import com.taobao.movie.appinfo.shawshank.MovieShawshankSDKDebugCallback;
import com.taobao.movie.shawshank.convert.CompositeConverter;
import com.taobao.movie.shawshank.sdk.ShawshankSDK;
import com.taobao.movie.android.sdk.infrastructure.dolores.DoloresInitHelperKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import localgateway.LocalGateway;
import mtopsdk.mtop.domain.EnvModeEnum;
import unnamed.AppEntry;
import unnamed.AppEnvironment;
import unnamed.DefaultNavigatorInterceptor;
import unnamed.LoginManagerProxy;
import unnamed.MovieAppBridge;
import unnamed.NavigatorImpl;
import unnamed.NavigatorProxy;

/**
 * Job 53 (show detail): the damai client opens pg projectdetail with a project id; the page asks
 * mtop.damai.item.detail.getdetail for that item and shows the project's name in its title bar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProjectDetailActivityTest {
    private final List<JSONObject> asked = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        LocalGateway.uninstall();
        AppEnvironment.INSTANCE.setImpl(null, null);
    }

    @Test
    public void theProjectOfTheRouteIsAskedForAndItsNameShown() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "damai");
        AppEntry.INSTANCE.init(app, "damai");
        AppEnvironment.INSTANCE.setImpl(new MovieAppBridge(), null); // the app's bridge, as MovieBaseApplication sets it
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        DoloresInitHelperKt.initDolores();
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        LoginManagerImpl login = new LoginManagerImpl(); // the sign-in proxies, as MovieBaseApplication sets them (signed out)
        LoginManagerProxy.instance.setImpl(login, login);
        com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy.INSTANCE.setService(login);
        NavigatorProxy.INSTANCE.setImpl(new NavigatorImpl(), null); // the page router, as MovieBaseApplication sets it up
        NavigatorProxy.INSTANCE.registerNavigatorInterceptor(0, new Native2TargetInterceptor());
        NavigatorProxy.INSTANCE.registerNavigatorInterceptor(0, new DefaultNavigatorInterceptor());
        LocalGateway.install().register("mtop.damai.item.detail.getdetail", (data, catalogue) -> {
            asked.add(data);
            JSONObject item = new JSONObject();
            item.put("itemId", 9001L);
            item.put("itemName", "星光演唱会");
            return new LocalGateway.Answer(null).with("version", "2").with("item", item).with("guide", new JSONObject());
        });

        // as the grab list opens a reserved show: pg projectdetail with its ProjectID
        Bundle bundle = new Bundle();
        bundle.putString("ProjectID", "9001");
        NavigatorProxy.INSTANCE.handleUri(app, NavUri.fromHost("projectdetail").build(), bundle);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("tbmovie://projectdetail", String.valueOf(intent.getData()).replaceAll("[?#].*", ""));
        // the app's manifest takes the route to the show detail page
        assertEquals(ProjectDetailActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ProjectDetailActivity page = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();

        long end = System.currentTimeMillis() + 30_000;
        while (!"星光演唱会".equals(title(page)) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertEquals("9001", asked.get(0).getString("itemId"));
        assertEquals("星光演唱会", title(page));
    }

    private static String title(ProjectDetailActivity page) {
        TextView title = page.findViewById(R.id.project_detail_title_bar_title);
        return title == null ? "" : title.getText().toString();
    }
}
