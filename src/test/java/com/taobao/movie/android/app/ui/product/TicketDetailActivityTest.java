package com.taobao.movie.android.app.ui.product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.home.ApplicationInitHelp;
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
 * Job 23 (ticket detail): pg orderdetail, as OrderNavUtil.openOrderDetailPage opens it from an order, asks the gateway
 * for the order's ticket (MtopOrderAPI.getTicketDetail) and shows the film, the seats and the ticket code.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketDetailActivityTest {
    private final List<String> asked = new ArrayList<>();

    @After
    public void tearDown() {
        LocalGateway.uninstall();
    }

    @Test
    public void theTicketOfTheOrderShowsFilmSeatsAndCode() {
        // the app's own MovieApplication has set up the gateway and the request layer
        ShawshankFacade.getInstance().init();
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        LocalGateway.install().register("mtop.film.MtopOrderAPI.getTicketDetail", (data, catalogue) -> {
            asked.add(String.valueOf(data.get("tbOrderId")));
            JSONObject ticket = new JSONObject();
            ticket.put("tbOrderId", "9001");
            ticket.put("fullTicketStatus", "TRADE_SUCCESS");
            ticket.put("title", "长安三万里");
            ticket.put("cinemaName", "大光明电影院");
            ticket.put("hallName", "3号厅");
            ticket.put("showTime", 1797321600L);
            JSONArray seats = new JSONArray();
            seats.add("5排7座");
            seats.add("5排8座");
            ticket.put("seatInfo", seats);
            JSONObject code = new JSONObject();
            code.put("name", "取票码");
            code.put("code", "1234 5678");
            JSONArray codes = new JSONArray();
            codes.add(code);
            ticket.put("codes", codes);
            return new LocalGateway.Answer(ticket);
        });

        // OrderNavUtil.openOrderDetailPage -> MovieNavigator.navigate -> the page table (ApplicationInitHelp.startPage)
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", "9001");
        bundle.putString("biztype", "SEAT");
        bundle.putBoolean("KEY_ORDER_BACK_TO_ORDERING", true);
        bundle.putBoolean("FROM_SCENE_DIALOG", false);
        bundle.putString("action", "orderdetail");
        ApplicationInitHelp.getInstance().startPage(app, bundle);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TicketDetailActivity.class.getName(), intent.getComponent().getClassName());
        TicketDetailActivity activity = Robolectric.buildActivity(TicketDetailActivity.class, intent).setup().get();

        long end = System.currentTimeMillis() + 30000;
        while (text(activity.findViewById(R.id.film_name)).isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertEquals("[9001]", asked.toString());
        assertEquals("长安三万里", text(activity.findViewById(R.id.film_name)));
        assertEquals("大光明电影院", text(activity.findViewById(R.id.cinema_name)));
        ViewGroup seats = activity.findViewById(R.id.seat_number_column);
        assertEquals("5排7座 5排8座", text(seats.getChildAt(0)));
        ViewGroup codes = activity.findViewById(R.id.qr_code_org);
        assertEquals("1234 5678", text(codes.findViewById(R.id.no_code)));
        assertEquals("取票码", text(codes.findViewById(R.id.no_name)));
    }

    private static String text(Object view) {
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }
}
