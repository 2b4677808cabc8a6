package com.taobao.movie.android.app.product.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.taobao.login4android.Login;
import com.taobao.login4android.session.SessionManager;
import com.taobao.movie.android.app.home.alerttask.AdTicketRemindTask;
import com.taobao.movie.android.integration.product.model.ItemCode;
import com.taobao.movie.android.integration.product.model.SoonTicket;
import com.taobao.movie.android.integration.product.model.SoonTickets;
import com.taobao.movie.android.sdk.infrastructure.shawshank.ShawshankFacade;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.appinfo.MovieAppInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/**
 * Ticket reminder: signed in, with the soon tickets that the home page's overlay data carried, the reminder
 * task (AdTicketRemindTask, TicketRemindBiz) finds a show starting within the hour and opens the reminder (action
 * ticketremind), which shows the film, the cinema and hall, the tickets and the pick-up code.
 * (Without tickets from the overlay data: TicketRemindSoonTicketsTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class TicketRemindActivityTest {
    private final SessionManager signedOut = Login.session;

    @After
    public void tearDown() {
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).clearSessionInfo();
        Login.session = signedOut;
    }

    @Test
    public void aShowWithinTheHourOpensTheReminder() {
        long now = signedInInFront();
        SoonTicket ticket = new SoonTicket();
        ticket.tbOrderId = "9001";
        ticket.showName = "长安三万里";
        ticket.cinemaName = "星光影城";
        ticket.hallName = "3号厅";
        ticket.showTime = now + 1800; // in half an hour
        ticket.count = 2;
        ItemCode code = new ItemCode();
        code.name = "取票码";
        code.code = "12345678";
        ticket.codes = Collections.singletonList(code);
        SoonTickets soon = new SoonTickets();
        soon.soonTickets = Collections.singletonList(ticket);

        // as OverlayWindowManager hands the task the tickets that the home page's overlay data carried
        assertTheReminderOpens(soon);
    }

    /** Signed in, the app in front; returns the time now in seconds. */
    static long signedInInFront() {
        Application app = RuntimeEnvironment.getApplication();
        ShawshankFacade.getInstance().init(); // as the app's MovieApplication has done
        MovieAppInfo.getInstance().setAppForeground2(true); // as FrameworkStartedReceiver does when the app comes to the front
        SessionManager session = SessionManager.getInstance(app);
        long now = System.currentTimeMillis() / 1000;
        session.onLoginSuccess("sid", "ecode", "影迷", "1001", null, null, null, null, null, now + 3600, now);
        Login.session = session;
        return now;
    }

    /** The reminder task, given these tickets, finds the show within the hour and opens the page, which shows it. */
    static void assertTheReminderOpens(SoonTickets soon) {
        Application app = RuntimeEnvironment.getApplication();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get(); // the page in front
        AdTicketRemindTask task = new AdTicketRemindTask(true);
        task.updateTickets(soon);
        task.start();
        long end = System.currentTimeMillis() + 30000;
        while (shadowOf(home).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        Intent intent = shadowOf(home).getNextStartedActivity(); // action "ticketremind", resolved as the system does
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(TicketRemindActivity.class.getName(), target.activityInfo.name);
        intent.setClassName(app, target.activityInfo.name);
        TicketRemindActivity page = Robolectric.buildActivity(TicketRemindActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("长安三万里", text(page, R.id.film_name));
        assertEquals("星光影城 3号厅", text(page, R.id.cinema_name));
        assertEquals("2张", text(page, R.id.tv_home_remind_ticket));
        assertEquals("1234 5678", text(page, R.id.no_code));
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
