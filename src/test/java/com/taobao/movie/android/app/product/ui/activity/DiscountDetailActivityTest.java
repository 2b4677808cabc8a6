package com.taobao.movie.android.app.product.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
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

import java.util.ArrayList;
import java.util.List;

import localgateway.LocalGateway;
import unnamed.AppEntry;

/** A coupon's detail (pg coupondetail with its code): the detail of that code from the gateway, its name and description. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiscountDetailActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void theCouponOfTheCodeIsShown() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        DoloresInitHelperKt.initDolores();
        List<String> codes = new ArrayList<>();
        // Dolores reads the coupon from data itself, so its fields stand beside returnValue.
        LocalGateway.install().register("mtop.film.mtopfcodeapi.getcoupondetail", (data, catalogue) -> {
            codes.add(data.getString("code"));
            return new LocalGateway.Answer(null).with("code", data.getString("code")).with("title", "5元观影券")
                    .with("description", "全国通用，每单限用一张");
        });

        Intent intent = new Intent(app, DiscountDetailActivity.class).putExtra("code", "FC1234");
        DiscountDetailActivity activity = Robolectric.buildActivity(DiscountDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.product_ds_detail_name);
        long end = System.currentTimeMillis() + 30000;
        while (name.getText().length() == 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }

        assertEquals(1, codes.size());
        assertEquals("FC1234", codes.get(0));
        assertEquals("5元观影券", name.getText().toString());
        TextView memo = activity.findViewById(R.id.product_ds_detail_memo);
        assertEquals(View.VISIBLE, memo.getVisibility());
        assertEquals("全国通用，每单限用一张", memo.getText().toString());
    }
}
