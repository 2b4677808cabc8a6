/*
 * Carries an activity and a ticket detail so that CalendarEventUtil.insertCalendarEvent can run
 * later, on whatever thread runs this task.
 */
package unnamed;

import android.app.Activity;

import com.taobao.movie.android.integration.product.model.TicketDetailMo;

/**
 * The background part of CalendarEventUtil.requestCalendarAccess: writes the ticket's show into
 * the calendar.
 */
public final class CalendarAccessTask implements Runnable {

    private final Activity activity;
    private final TicketDetailMo ticketDetailMo;

    public CalendarAccessTask(Activity activity, TicketDetailMo ticketDetailMo) {
        this.activity = activity;
        this.ticketDetailMo = ticketDetailMo;
    }

    @Override
    public void run() {
        // Both fields are passed exactly as they were given to the constructor.
        CalendarEventUtil.insertCalendarEvent(activity, ticketDetailMo);
    }
}
