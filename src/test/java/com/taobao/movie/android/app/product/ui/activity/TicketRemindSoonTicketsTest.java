package com.taobao.movie.android.app.product.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.app.home.alerttask.AdTicketRemindTask;
import com.taobao.movie.android.trade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import localgateway.Catalogue;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * Ticket reminder: signed in with a paid ticket whose show starts within the hour, the home page's reminder
 * task, given no tickets by the overlay data asks for the user's soon tickets (mtoporderapi.getsoontickets) and opens
 * the reminder (action ticketremind) with the film, the cinema and hall, the tickets and the pick-up code.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketRemindSoonTicketsTest {

    @Test
    public void aPaidShowWithinTheHourOpensTheReminder() {
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        long now = System.currentTimeMillis();
        Catalogue.Schedule soon = new Catalogue.Schedule("9902", "2003", "1003", "3号厅", now + 30 * 60_000L, 4500);
        catalogue.schedules.add(soon);
        Catalogue.Order paid = new Catalogue.Order("202612150003", Login.getUserId(), soon.id, Arrays.asList("7排5座", "7排6座"), 9000, now - 3600_000L);
        paid.state = Catalogue.Order.PAID;
        catalogue.orders.add(paid);

        // as the home page's overlay runs the task when its data carried no tickets
        AdTicketRemindTask task = new AdTicketRemindTask(true);
        task.updateTickets(null);
        task.start();
        Activity page = FromStart.next(main);
        assertEquals(TicketRemindActivity.class, page.getClass());
        assertEquals("山海之间", text(page, R.id.film_name));
        assertEquals("江边影城 3号厅", text(page, R.id.cinema_name));
        assertEquals("2张", text(page, R.id.tv_home_remind_ticket));
        assertTrue(text(page, R.id.no_code).replace(" ", "").matches("\\d{8}"));
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
