package com.taobao.movie.android.app.home.simplified;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.view.MotionEvent;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.seat.SeatTable;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import localgateway.Catalogue;
import localgateway.LocalGateway;
import localgateway.Ticketing;
import mtopsdk.mtop.global.MtopConfig;

/**
 * As a user takes it from a film's buy button, the one-page purchase offers the cinemas of Shanghai that show
 * the film, then the chosen cinema's schedules, then a schedule's seat map, all in one page; two free seats confirmed
 * are locked for the user and the order shows them. A phone-sized screen (the page takes four fifths of it), so the schedule list has room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the sign-in first: a later start in the same JVM opens no sign-in page
public class SimplifiedBusinessActivityTest {
    @Test
    public void aFilmsCinemaScheduleAndTwoSeatsAreLockedInOnePage() throws Exception {
        Activity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷");
        // as the film's buy button under a short video opens it
        Activity page = FromStart.open(main, "act:simplifiedbusiness?showid=1001&showname=星河旅人");
        assertEquals(SimplifiedBusinessActivity.class, page.getClass());
        assertTrue(FromStart.waitFor(() -> FromStart.texts(page).contains("选择影院 | 展开 | 关闭 | 江边影城 | 39 | 滨江大道 66 号")));
        FromStart.idleFor(1000); // taps right after the start are ignored as repeats
        leavePermissionScreens(page);
        FromStart.tap(page, "江边影城");

        assertTrue(FromStart.waitFor(() -> FromStart.texts(page).contains("选择场次")));
        String days = FromStart.texts(page);
        assertTrue(days, days.contains(" | 19:00 | 21:08散场 | 国语 2D | 1号厅 |  ¥ 44 | 购票"));
        leavePermissionScreens(page);
        FromStart.tap(page, "购票");

        assertTrue(FromStart.waitFor(() -> FromStart.texts(page).contains("请先选座")));
        SeatTable table = page.findViewById(R.id.seattable);
        String[] chosen = freeSeats(table);
        tapSeat(table, chosen[0]);
        FromStart.idleFor(2000); // the table zooms to the tapped seat
        tapSeat(table, chosen[1]);
        FromStart.idleFor(2000);
        leavePermissionScreens(page);
        page.findViewById(R.id.btn_buy).performClick();

        // the seats are locked for the user and the order shows them, priced from the schedule, in the same page
        LocalGateway gateway = (LocalGateway) MtopConfig.inProcessGateway;
        assertTrue(FromStart.waitFor(() -> FromStart.texts(page).contains("确认订单")));
        Ticketing.Lock lock = gateway.catalogue.locks.values().iterator().next();
        assertEquals(Arrays.asList(Ticketing.seatIdOf(chosen[0]), Ticketing.seatIdOf(chosen[1])), lock.seatIds);
        Catalogue.Schedule schedule = gateway.catalogue.schedules.stream().filter(s -> s.id.equals(lock.scheduleId)).findFirst().get();
        String order = FromStart.texts(page);
        assertTrue(order, order.contains(" | 星河旅人 | "));
        assertTrue(order, order.contains(" | 江边影城 | 1号厅 " + chosen[0] + " " + chosen[1] + "  | 共2张 " + schedule.priceCents * 2 / 100 + "元"));
    }

    @Test
    public void backOnTheFirstPageClosesIt() {
        Activity main = FromStart.mainScreen();
        FromStart.idleFor(1000); // opens right after the start are ignored as repeats
        Activity page = FromStart.open(main, "act:simplifiedbusiness?showid=1001&showname=星河旅人");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(page).contains("江边影城")));
        page.onBackPressed();
        FromStart.idleFor(1000); // the page slides out first
        assertTrue(page.isFinishing());
    }

    /** The system's permission screens that the page asked for (location and the like) are left unanswered. */
    static void leavePermissionScreens(Activity page) {
        for (Intent started; (started = shadowOf(page).peekNextStartedActivity()) != null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction()); ) {
            shadowOf(page).getNextStartedActivity();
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
