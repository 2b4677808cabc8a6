package com.taobao.movie.android.app.seat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.ScheduleListRootActivity;
import com.taobao.movie.android.app.order.ui.activity.OrderingNewActivity;
import com.taobao.movie.android.app.profile.ui.EditorUserPhoneActivity;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.seat.SeatTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import localgateway.Catalogue;
import localgateway.LocalGateway;
import localgateway.Ticketing;
import mtopsdk.mtop.global.MtopConfig;

/**
 * Cinema, schedule, seats and order as a user taps them: from the films now showing, a film's buy button lists the cinemas that show
 * it; a cinema opens its schedule; a schedule's buy button opens its seat map; two free seats chosen and confirmed are
 * locked for the user, and the order page shows them with their price from the schedule; confirming with a phone given
 * places an unpaid order of them.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectSeatActivityTest {
    @Test
    public void fromTheFilmListACinemaItsScheduleAndTwoSeatsAreLockedForTheOrder() throws Exception {
        Activity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷");
        Activity films = FromStart.open(main, "tbmovie://taobao.com/showlist");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(films).contains("星河旅人 | 购票")));
        FromStart.idleFor(1000); // taps right after the start are ignored as repeats
        FromStart.tap(films, "购票"); // 星河旅人's

        // the cinemas of Shanghai that show the film, with its lowest price
        Activity cinemas = FromStart.next(films);
        assertEquals(CinemaMainActivity.class, cinemas.getClass());
        assertTrue(FromStart.waitFor(() -> FromStart.texts(cinemas).contains(" | 江边影城 | 39 | 滨江大道 66 号")));
        FromStart.idleFor(1000);
        leavePermissionScreens(cinemas);
        FromStart.tap(cinemas, "江边影城");

        // the cinema's schedules of the film, day by day: 14:00 at 39 yuan and 19:00 at 44, those not begun
        Activity schedule = FromStart.next(cinemas);
        assertEquals(ScheduleListRootActivity.class, schedule.getClass());
        assertTrue(FromStart.waitFor(() -> FromStart.texts(schedule).contains("购票")));
        String days = FromStart.texts(schedule);
        assertTrue(days, days.contains(" | 江边影城 | 滨江大道 66 号 | "));
        assertTrue(days, days.contains(" | 19:00 | 21:08散场 | 国语 2D | 1号厅 |  ¥ 44 | 购票"));
        Matcher first = Pattern.compile("(\\d\\d:\\d\\d) \\| (\\d\\d:\\d\\d)散场").matcher(days);
        assertTrue(days, first.find());
        FromStart.idleFor(1000);
        leavePermissionScreens(schedule);
        FromStart.tap(schedule, "购票"); // the first one not begun

        // the hall's seat map: two free seats chosen, priced from the schedule
        Activity seats = FromStart.next(schedule);
        assertEquals(SelectSeatActivity.class, seats.getClass());
        assertTrue(FromStart.waitFor(() -> FromStart.texts(seats).contains("请先选座") && hasSeatMap(seats.findViewById(R.id.seattable))));
        SeatTable table = seats.findViewById(R.id.seattable);
        // the header gives the schedule's time as the list did
        String showTime = ((TextView) seats.findViewById(R.id.play_date_time_version)).getText().toString();
        assertTrue(showTime, showTime.contains(" " + first.group(1) + "-" + first.group(2) + " "));
        String[] chosen = freeSeats(table);
        tapSeat(table, chosen[0]);
        FromStart.idleFor(2000); // the table zooms to the tapped seat
        tapSeat(table, chosen[1]);
        FromStart.idleFor(2000);
        int each = firstOpen(((LocalGateway) MtopConfig.inProcessGateway).catalogue, "2003", "1001").priceCents / 100;
        assertTrue(FromStart.texts(seats), FromStart.texts(seats).contains(" | " + chosen[0] + " | ¥ | " + each + " | " + chosen[1] + " | ¥ | " + each + " | " + 2 * each + "元 确认选座"));

        // confirming locks the two seats for the user and opens the order page with them
        leavePermissionScreens(seats);
        seats.findViewById(R.id.btn_buy).performClick();
        assertTrue(FromStart.waitFor(() -> shadowOf(seats).peekNextStartedActivity() != null));
        Activity order = FromStart.next(seats);
        assertEquals(OrderingNewActivity.class, order.getClass());
        LocalGateway gateway = (LocalGateway) MtopConfig.inProcessGateway;
        Ticketing.Lock lock = gateway.catalogue.locks.values().iterator().next();
        assertEquals(Arrays.asList(Ticketing.seatIdOf(chosen[0]), Ticketing.seatIdOf(chosen[1])), lock.seatIds);
        assertEquals(firstOpen(gateway.catalogue, "2003", "1001").id, lock.scheduleId);

        RecyclerView list = order.findViewById(R.id.recycler_view);
        String[] header = {""};
        assertTrue(header[0], FromStart.waitFor(() -> (header[0] = laidOut(list)).contains("星河旅人")));
        assertTrue(header[0], header[0].contains(" | 江边影城 | "));
        assertTrue(header[0], header[0].contains(" | 1号厅 " + chosen[0] + " " + chosen[1] + " "));
        int price = firstOpen(gateway.catalogue, "2003", "1001").priceCents * 2 / 100;
        assertTrue(header[0], header[0].contains(" | 共2张 " + price + "元"));

        // the new user's profile holds no phone: the page asks for one before ordering
        assertTrue(header[0], header[0].contains(" | 手机号 | 请填写手机号 | "));
        order.findViewById(R.id.order_bottom_panel_right).performClick();
        FromStart.clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "填写手机号").performClick();
        Intent asked = shadowOf(order).peekNextStartedActivityForResult().intent;
        Activity phone = FromStart.next(order);
        assertEquals(EditorUserPhoneActivity.class, phone.getClass());
        ((EditText) phone.findViewById(R.id.oscar_edit_phone)).setText("13900000000");
        phone.findViewById(R.id.oscar_edit_phone_done).performClick();
        FromStart.clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(FromStart.waitFor(phone::isFinishing));
        shadowOf(order).receiveResult(asked, Activity.RESULT_OK, shadowOf(phone).getResultIntent());
        assertTrue(laidOut(list), laidOut(list).contains(" | 手机号 | 13900000000 | "));

        // confirming again places an unpaid order of the two seats, priced from the schedule; the lock ends
        order.findViewById(R.id.order_bottom_panel_right).performClick();
        assertTrue(FromStart.waitFor(() -> !gateway.catalogue.orders.isEmpty()));
        Catalogue.Order placed = gateway.catalogue.orders.get(gateway.catalogue.orders.size() - 1);
        assertEquals(Arrays.asList(chosen[0], chosen[1]), placed.seats);
        assertEquals(lock.scheduleId, placed.scheduleId);
        assertEquals(price * 100, placed.priceCents);
        assertEquals(Catalogue.Order.UNPAID, placed.state);
        assertTrue(gateway.catalogue.locks.isEmpty());
    }

    /** The system's permission screens that the page asked for (location and the like) are left unanswered. */
    static void leavePermissionScreens(Activity page) {
        for (Intent started; (started = shadowOf(page).peekNextStartedActivity()) != null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction()); ) {
            shadowOf(page).getNextStartedActivity();
        }
    }

    /** The cinema's first schedule of the film that has not begun. */
    static Catalogue.Schedule firstOpen(Catalogue catalogue, String cinemaId, String filmId) {
        Catalogue.Schedule first = null;
        for (Catalogue.Schedule schedule : catalogue.schedules) {
            if (schedule.cinemaId.equals(cinemaId) && schedule.filmId.equals(filmId) && schedule.showTime > System.currentTimeMillis()
                    && (first == null || schedule.showTime < first.showTime)) {
                first = schedule;
            }
        }
        return first;
    }

    /** The texts of a list laid out on a phone-sized screen. */
    static String laidOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return FromStart.texts(list);
    }

    /** Whether the table is shown and the hall's seats have reached it (the "请先选座" bar can show before them). */
    static boolean hasSeatMap(SeatTable table) {
        try {
            return table != null && field(SeatTable.class, "flagSeatMap").get(table) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The names of two free seats side by side in the middle of the hall. */
    static String[] freeSeats(SeatTable table) throws ReflectiveOperationException {
        Object map = field(SeatTable.class, "flagSeatMap").get(table);
        List<?> all = (List<?>) map.getClass().getField("seats").get(map);
        for (int row = 5; row >= 1; row--) {
            for (int column = 4; column < 9; column++) {
                Object left = seat(all, row + "排" + column + "座"), right = seat(all, row + "排" + (column + 1) + "座");
                if (status(left) == 1 && status(right) == 1) {
                    return new String[] {row + "排" + column + "座", row + "排" + (column + 1) + "座"};
                }
            }
        }
        throw new AssertionError("no two free seats");
    }

    /** A finger down and up on the middle of the named seat. */
    static void tapSeat(SeatTable table, String name) throws ReflectiveOperationException {
        Object map = field(SeatTable.class, "flagSeatMap").get(table);
        Object seat = seat((List<?>) map.getClass().getField("seats").get(map), name);
        float density = table.getResources().getDisplayMetrics().density;
        float size = ((Number) map.getClass().getField("seatWidth").get(map)).floatValue() * density;
        float left = ((Number) seat.getClass().getField("posX").get(seat)).floatValue() * density;
        float top = ((Number) seat.getClass().getField("posY").get(seat)).floatValue() * density;
        float[] point = {left + size / 2, top + size / 2};
        ((Matrix) field(SeatTable.class, "matrix").get(table)).mapPoints(point);
        table.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        table.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, point[0], point[1], 0));
    }

    private static Object seat(List<?> seats, String name) throws ReflectiveOperationException {
        for (Object seat : seats) {
            Object mo = seat.getClass().getField("seat").get(seat);
            if (name.equals(mo.getClass().getField("title").get(mo))) {
                return seat;
            }
        }
        throw new AssertionError("no seat " + name);
    }

    private static int status(Object seat) throws ReflectiveOperationException {
        Object mo = seat.getClass().getField("seat").get(seat);
        return (Integer) mo.getClass().getField("status").get(mo);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
