package com.taobao.movie.android.app.product.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.taobao.movie.android.sdk.infrastructure.dolores.DoloresInitHelperKt;
import com.taobao.movie.android.trade.R;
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

import java.util.ArrayList;
import java.util.List;

import localgateway.LocalGateway;
import unnamed.AppEntry;

/** My coupons (pg myfcode): the film coupons tab lists the gateway's coupons as cards and counts them in its title. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyCouponsActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    private static JSONObject coupon(String code, String title) {
        JSONObject coupon = new JSONObject();
        coupon.put("code", code);
        coupon.put("title", title);
        return coupon;
    }

    @Test
    public void theFilmCouponsAreListed() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        DoloresInitHelperKt.initDolores();
        JSONArray coupons = new JSONArray();
        coupons.add(coupon("FC1", "5元观影券"));
        coupons.add(coupon("FC2", "10元观影券"));
        // Dolores reads the page from data itself, so its fields stand beside returnValue.
        // The film tab asks for domain FILM; the damai tab asks the same api for its own coupons (none here).
        List<String> domains = new ArrayList<>();
        LocalGateway.install().register("mtop.film.mtopfcodeapi.getcoupons", (data, catalogue) -> {
            domains.add(data.getString("domain"));
            boolean film = "FILM".equals(data.getString("domain"));
            return new LocalGateway.Answer(null).with("coupons", film ? coupons : new JSONArray()).with("availableCount", film ? 2 : 0);
        });

        // ApplicationInitHelp.startPage for "myfcode": tab 0, the film coupons.
        Intent intent = new Intent(app, MyCouponsActivity.class).putExtra("KEY_TAB_IDX", 0);
        MyCouponsActivity activity = Robolectric.buildActivity(MyCouponsActivity.class, intent).setup().get();
        ViewGroup pager = activity.findViewById(com.taobao.movie.android.R.id.viewpager);
        View card = null;
        long end = System.currentTimeMillis() + 30000;
        while (card == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 1080, 5000);
            card = find(pager, "10元观影券");
            Thread.yield();
        }

        assertTrue(domains.contains("FILM"));
        assertNotNull(card);
        assertNotNull(find(pager, "5元观影券"));
        assertEquals("电影券(2)", ((com.google.android.material.tabs.TabLayout) activity.findViewById(com.taobao.movie.android.R.id.tab_layout))
                .getTabAt(0).getText().toString());
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
