package com.taobao.movie.android.app.product.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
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

import localgateway.LocalGateway;
import unnamed.AppEntry;

/** My tickets (pg myticket): the gateway's seat orders, one row each with film and cinema; other kinds of order stay off this tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyOrdersActivityTest {
    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    private static JSONObject order(String id, String bizType, String title, String cinema) {
        JSONObject order = new JSONObject();
        order.put("tbOrderId", id);
        order.put("bizType", bizType);
        order.put("title", title);
        order.put("showName", title);
        order.put("cinemaName", cinema);
        order.put("showTime", 1797321600L);
        return order;
    }

    @Test
    public void theTicketOrdersAreListed() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        ShawshankSDK.init(app, "test", new MovieShawshankSDKDebugCallback(), null, null, null, new CompositeConverter(), null);
        ShawshankSDK.setEnabled(false);
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        DoloresInitHelperKt.initDolores();
        JSONArray orders = new JSONArray();
        orders.add(order("9001", "SEAT", "长安三万里", "万达影城(五角场店)"));
        orders.add(order("9002", "POPCORN", "爆米花套餐", "万达影城(五角场店)"));
        orders.add(order("9003", "SEAT", "封神第一部", "大光明电影院"));
        // Dolores reads the page from data itself (JOBS-s7: no returnValue unwrapping), so the orders stand beside returnValue.
        LocalGateway.install().register("mtop.film.MtopOrderAPI.getBizOrders",
                (data, catalogue) -> new LocalGateway.Answer(null).with("orders", orders).with("isEnd", true));

        // ApplicationInitHelp.startPage for "myticket": tab 0, the ticket list.
        Intent intent = new Intent(app, MyOrdersActivity.class).putExtra("KEY_TAB_IDX", 0);
        MyOrdersActivity activity = Robolectric.buildActivity(MyOrdersActivity.class, intent).setup().get();
        RecyclerView list = null;
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            list = activity.findViewById(com.taobao.movie.android.R.id.combolist);
            if (list != null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 5000);
                if (findRow(list, "封神第一部") != null) {
                    break;
                }
            }
            Thread.yield();
        }

        View first = findRow(list, "长安三万里");
        assertEquals("万达影城(五角场店)", ((TextView) first.findViewById(R.id.comment_ticket_cinema_name)).getText().toString());
        assertEquals("大光明电影院", ((TextView) findRow(list, "封神第一部").findViewById(R.id.comment_ticket_cinema_name)).getText().toString());
        assertEquals(null, findRow(list, "爆米花套餐"));
    }

    private static View findRow(RecyclerView list, String film) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.comment_ticket_movie_name);
            if (name != null && film.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
