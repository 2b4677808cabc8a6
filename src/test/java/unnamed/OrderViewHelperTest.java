/*
 * Checks OrderViewHelper's timing and text rules for the order page. The lock countdown returns
 * milliseconds, computed from a lock length (900 s when defaultLockSecond is 0), the lock time and
 * a server timestamp. That timestamp is stored per key and moved on by local elapsed time until a
 * new one arrives, and Robolectric's shadow clock drives that local time. Expiry labels, count
 * text, price text and notice splitting are checked with fixed inputs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.order.model.SeatLocked69Mo;
import com.taobao.movie.android.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The order page's rules: the seat-lock countdown and its cache, coupon expiry
 * labels, the goods count text and the price text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderViewHelperTest {

    /**
     * Lock length, server time and lock time are all in seconds.
     */
    private static SeatLocked69Mo lock(int lockSeconds, long serverSeconds, long lockedAt) {
        SeatLocked69Mo mo = new SeatLocked69Mo();
        mo.defaultLockSecond = lockSeconds;
        mo.timestamp = serverSeconds;
        mo.lockTime = lockedAt;
        return mo;
    }

    @Test
    public void lockCountdownStartsAt15MinutesByDefaultAndKeepsRunningOnLocalTime() {
        Application app = RuntimeEnvironment.getApplication();
        // 900 s by default, 300 s of them gone at the server's time.
        assertEquals(600_000L, OrderViewHelper.getRemainingLockSeconds(lock(0, 1300, 1000), "seat", app));
        // The same answer read 2.5 s later: the stored server time moves on by whole seconds.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
        // 2.5 s adds 2 whole seconds, giving (900 − (1302 − 1000)) × 1000 = 598,000.
        assertEquals(598_000L, OrderViewHelper.getRemainingLockSeconds(lock(0, 1300, 1000), "seat", app));
        // A fresh server time replaces the stored one.
        assertEquals(500_000L, OrderViewHelper.getRemainingLockSeconds(lock(0, 1400, 1000), "seat", app));
    }

    @Test
    public void anExpiredLockShowsZeroAndAConfiguredLengthIsUsed() {
        Application app = RuntimeEnvironment.getApplication();
        // A 60 s lock taken at 1000, read at server time 2000, is 940 s past its end and is
        // clamped to 0.
        assertEquals(0L, OrderViewHelper.getRemainingLockSeconds(lock(60, 2000, 1000), "a", app));
        // 10 s of the 60 used leaves 50 s, returned as 50,000.
        assertEquals(50_000L, OrderViewHelper.getRemainingLockSeconds(lock(60, 1010, 1000), "b", app));
    }

    @Test
    public void expiryIsNamedByDayUntilTheThirdDayThenCounted() {
        // Local midnight today; the labels below step by whole days from it.
        long today = DateUtils.getDateOffsetFromToday(0).getTime();
        long day = 24L * 60 * 60 * 1000;
        // Anything before today gives an empty label.
        assertEquals("", OrderViewHelper.getExpiryLabel(today - 1));
        assertEquals("当天过期", OrderViewHelper.getExpiryLabel(today + 1));
        assertEquals("明天过期", OrderViewHelper.getExpiryLabel(today + day + 1));
        assertEquals("后天过期", OrderViewHelper.getExpiryLabel(today + 2 * day + 1));
        // Counted from TimeSyncer.h.i(), with one extra minute keeping the value clear of the
        // fifth-day edge.
        assertEquals("5天后过期", OrderViewHelper.getExpiryLabel(TimeSyncer.h.i() + 5 * day + 60_000));
    }

    @Test
    public void goodsCountTextNamesTheGiftOnlyForASaleWithBoughtItems() {
        Sale69Mo sale = new Sale69Mo();
        sale.saleName = "买一赠一";
        // Two zero counts give empty text.
        assertEquals("", OrderViewHelper.buildTicketCountText(null, 0, 0, true, sale));
        // The counts add, 2 + 1 = 3, and the gift mark appears with a sale and a non-zero first
        // count.
        assertEquals("共3份（含赠品）", OrderViewHelper.buildTicketCountText(null, 2, 1, true, sale));
        // With a first count of 0 the total is 1 and no gift mark is added.
        assertEquals("共1份", OrderViewHelper.buildTicketCountText(null, 0, 1, true, sale));
        // Without a sale there is no mark.
        assertEquals("共2份", OrderViewHelper.buildTicketCountText(null, 2, 0, true, null));
    }

    @Test
    public void priceTextIsYuanWithoutTrailingZerosAfterThePrefix() {
        // Prices are in hundredths of a yuan: 1250 becomes 12.5 after the prefix, with the
        // trailing zero dropped.
        assertEquals("¥12.5", OrderViewHelper.buildDefaultPriceSpannable(1250, "¥").toString());
        assertEquals("12", OrderViewHelper.buildPriceText(1200).toString());
        // 5 keeps both decimals, giving 0.05.
        assertEquals("0.05", OrderViewHelper.buildLargePriceText(5).toString());
        // A null price gives empty text.
        assertEquals("", OrderViewHelper.buildPriceText(null).toString());
    }

    @Test
    public void noticeIsSplitAtNewlinesAndBars() {
        // Splits on | and newline; the trailing empty pieces from || are dropped, leaving a, b, c.
        String[] lines = OrderViewHelper.splitNoticeLines("a|b\nc||");
        assertEquals(3, lines.length);
        assertEquals("c", lines[2]);
        // Null input gives an empty array rather than null.
        assertEquals(0, OrderViewHelper.splitNoticeLines(null).length);
    }
}
