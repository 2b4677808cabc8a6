package com.taobao.movie.android.app.product.ui.activity;

import static com.taobao.movie.android.app.product.ui.activity.TicketRemindActivityTest.assertTheReminderOpens;
import static com.taobao.movie.android.app.product.ui.activity.TicketRemindActivityTest.signedInInFront;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.taobao.login4android.Login;
import com.taobao.login4android.session.SessionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import localgateway.LocalGateway;

/**
 * Job 25 (ticket reminder), when the home page's overlay data carried no tickets: TicketRemindBiz asks for the soon
 * tickets through ProductExtService (MtopOrderAPI.getSoonTickets) and the reminder shows the show within the hour.
 * Its own class: the app's singletons (the activity tracker, the reminder) live once a process, as on a phone.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketRemindSoonTicketsTest {
    private final SessionManager signedOut = Login.session;

    @After
    public void tearDown() {
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).clearSessionInfo();
        Login.session = signedOut;
        LocalGateway.uninstall();
    }

    @Test
    public void withoutTicketsFromTheOverlayTheSoonTicketsAreAskedFor() {
        long now = signedInInFront();
        List<String> asked = new ArrayList<>();
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        LocalGateway.install().register("mtop.film.MtopOrderAPI.getSoonTickets", (data, catalogue) -> {
            asked.add("getSoonTickets");
            JSONObject ticket = new JSONObject();
            ticket.put("tbOrderId", "9001");
            ticket.put("showName", "长安三万里");
            ticket.put("cinemaName", "星光影城");
            ticket.put("hallName", "3号厅");
            ticket.put("showTime", now + 1800);
            ticket.put("count", 2);
            ticket.put("codes", JSONArray.parseArray("[{\"name\":\"取票码\",\"code\":\"12345678\"}]"));
            JSONObject soon = new JSONObject();
            soon.put("soonTickets", Collections.singletonList(ticket));
            return soon;
        });

        // no tickets from the overlay: TicketRemindBiz asks ProductExtService (was null: NullPointerException)
        assertTheReminderOpens(null);
        assertEquals("[getSoonTickets]", asked.toString());
    }
}
