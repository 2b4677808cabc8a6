/*
 * Opens the snack-order detail page through the app's page table with an order id. An in-process
 * gateway answers the single detail request with one cinema and one goods line. The test polls the
 * main looper until the order number shows, then checks each displayed field against that answer.
 */
package com.taobao.movie.android.app.ui.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.taobao.movie.android.app.home.ApplicationInitHelp;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import localgateway.LocalGateway;

/**
 * A snack order's detail: pg salegoodsdetail, as the snack order page opens it once paid
 * (SalesOrderFragment.gotoSaleOrderDetail), asks the gateway for the order (MtopOrderAPI.getSaleOrderDetail) and shows
 * its cinema, its goods with their code, the amount paid and the order number.
 */
@RunWith(RobolectricTestRunner.class)
public class SaleGoodsDetailActivityTest {
    /**
     * Records the tbOrderId of each detail request in order; the test expects it to end up holding
     * just 7001.
     */
    private final List<String> asked = new ArrayList<>();

    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void theOrderIsAskedForAndShown() {
        ShawshankFacade.getInstance().init(); // as the app's MovieApplication has done
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        // The handler records which order was asked for, then builds the answer: a cinema object
        // and a one-entry goods list whose code and amount the page formats.
        LocalGateway.install().register("mtop.film.MtopOrderAPI.getSaleOrderDetail", (data, catalogue) -> {
            asked.add(data.getString("tbOrderId"));
            JSONObject order = new JSONObject();
            order.put("tbOrderId", "7001");
            order.put("saleStatus", "ALL_WAIT_FOR_EXCHANGE");
            order.put("payTime", 1765800000L);
            JSONObject cinema = new JSONObject();
            cinema.put("cinemaId", "8866");
            cinema.put("cinemaName", "星光影城");
            cinema.put("address", "人民路1号");
            order.put("cinemaItem", cinema);
            JSONObject goods = new JSONObject();
            goods.put("tbOrderId", "7001");
            goods.put("saleStatus", "TRADE_SUCCESS");
            goods.put("saleContent", "双人餐·爆米花+可乐");
            // The page shows this eight-digit code split into two groups of four, 8888 6666.
            goods.put("code", "88886666");
            // The amount is in hundredths: 3500 shows as 35 in ticket_amount.
            goods.put("amount", 3500);
            JSONArray list = new JSONArray();
            list.add(goods);
            order.put("saleOrderDetailList", list);
            return new LocalGateway.Answer(order);
        });

        // SalesOrderFragment.gotoSaleOrderDetail -> MoviePageRouter.openPage -> the page table (ApplicationInitHelp.startPage)
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("orderid", "7001");
        bundle.putString("action", "salegoodsdetail");
        // startPage resolves action salegoodsdetail to an Intent and starts it. Under Robolectric
        // the start is only recorded, so the next line takes the Intent back from the shadow
        // application.
        ApplicationInitHelp.getInstance().startPage(app, bundle);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Checks that the page table maps the action to this activity, then builds the activity
        // from that same Intent.
        assertEquals(SaleGoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        SaleGoodsDetailActivity activity = Robolectric.buildActivity(SaleGoodsDetailActivity.class, intent).setup().get();

        // Polls for up to 30 seconds because order_number stays empty until the answer is bound.
        // Idling the main looper runs posted callbacks, and yield gives other threads a turn.
        long end = System.currentTimeMillis() + 30000;
        while (text(activity.findViewById(R.id.order_number)).isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertEquals("[7001]", asked.toString());
        assertEquals("星光影城", text(activity.findViewById(R.id.cinema_info).findViewById(R.id.cinema_name)));
        assertEquals("人民路1号", text(activity.findViewById(R.id.cinema_address)));
        // The title is the goods content followed by a portion count in full-width brackets.
        assertEquals("双人餐·爆米花+可乐（1份）", text(activity.findViewById(R.id.title)));
        assertEquals("8888 6666", text(activity.findViewById(R.id.code_number)));
        assertEquals("35", text(activity.findViewById(R.id.ticket_amount)));
        assertEquals("7001", text(activity.findViewById(R.id.order_number)));
    }

    /**
     * Returns a TextView's text, or an empty string for anything else, including null, so the
     * polling loop can run before the views are filled.
     */
    private static String text(View view) {
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }
}
