package com.taobao.movie.android.app.product.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.home.R;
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

import java.util.concurrent.atomic.AtomicInteger;

import localgateway.LocalGateway;
import unnamed.AppEntry;

/** Bind a code from a link (pg bindfcode with "fcode"): the code stands in the field, confirm is on; signed out, nothing is bound yet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CouponBindingActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void aLinkedCodeWaitsForSignIn() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        DoloresInitHelperKt.initDolores();
        AtomicInteger typeCalls = new AtomicInteger();
        AtomicInteger binds = new AtomicInteger();
        LocalGateway gateway = LocalGateway.install();
        gateway.register("mtop.film.MtopInteractionAPI.queryBizConfig", (data, catalogue) -> {
            typeCalls.incrementAndGet();
            JSONObject coupons = new JSONObject();
            coupons.put("1", "电影优惠券");
            coupons.put("2", "小吃兑换券");
            return new LocalGateway.Answer(null).with("coupons", coupons);
        });
        gateway.register("mtop.film.MtopFCodeAPI.bindFCode4Detail", (data, catalogue) -> {
            binds.incrementAndGet();
            return new JSONObject();
        });

        Intent intent = new Intent(app, CouponBindingActivity.class).putExtra("fcode", "ABC12345");
        CouponBindingActivity activity = Robolectric.buildActivity(CouponBindingActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 30000; // until the answer is on the page, not only asked
        while (!"电影优惠券".contentEquals(((TextView) activity.findViewById(R.id.type_name)).getText()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        ShadowLooper.idleMainLooper();

        assertEquals("ABC12345", ((TextView) activity.findViewById(R.id.presale_item_code)).getText().toString());
        assertEquals("电影优惠券", ((TextView) activity.findViewById(R.id.type_name)).getText().toString());
        assertTrue(activity.findViewById(R.id.confirm).isEnabled());
        assertEquals(1, typeCalls.get());
        assertEquals(0, binds.get());
    }
}
