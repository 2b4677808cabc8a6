/*
 * Robolectric tests for ShowUtils that build promotions, special schedules and schedules by hand
 * and check what each helper picks or prints. Promotions and special schedules are matched against
 * day keys. Show times are written as GMT+8 text and measured against the real clock, so the start
 * checks use minute-sized margins.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.taobao.movie.android.integration.CommonConstants.ActivityExtType;
import com.taobao.movie.android.integration.oscar.model.PromotionMo;
import com.taobao.movie.android.integration.oscar.model.SpecialSchedule;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;
import com.taobao.movie.android.integration.schedule.model.SchedulePartnerMo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Cinema and schedule lists: which promotion tag a day shows, which special
 * schedule a day picks, whether a show has started or is still far enough away, and the trade price.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShowUtilsTest {
    /**
     * A fixed instant used only as a day key. DAY + 1 and DAY + 2 are separate keys that never
     * match DAY, so supportDate is matched by the exact value.
     */
    private static final long DAY = 1_700_000_000_000L;

    /**
     * Stores the type's code and derives the description as the tag plus text. With no days,
     * supportDate is left null rather than empty.
     */
    private static PromotionMo promotion(ActivityExtType type, String tag, Long... days) {
        PromotionMo mo = new PromotionMo();
        mo.activityExtType = type.code;
        mo.activityTag = tag;
        mo.description = tag + " text";
        mo.supportDate = days.length == 0 ? null : Arrays.asList(days);
        return mo;
    }

    @Test
    public void aDayShowsTheFirstPromotionOfTheTypeThatSupportsIt() {
        java.util.List<PromotionMo> list = Arrays.asList(
                promotion(ActivityExtType.COUPON, "券A", DAY + 1),
                promotion(ActivityExtType.COUPON, "券B", DAY),
                promotion(ActivityExtType.SALES, "卖品", DAY));
        // The coupon tag for DAY skips 券A, which supports only DAY + 1, and returns 券B. The
        // description ignores days and returns the first coupon's text.
        assertEquals("券B", ShowUtils.getActivityTag(list, ActivityExtType.COUPON, DAY));
        assertEquals("券A text", ShowUtils.getActivityDescription(list, ActivityExtType.COUPON));
        // There is no TUAN promotion, so the result is null. getOtherActivityTag returns the tag
        // of a promotion whose type is not COUPON, here the sales one.
        assertNull(ShowUtils.getActivityTag(list, ActivityExtType.TUAN, DAY));
        assertEquals("卖品", ShowUtils.getOtherActivityTag(list, ActivityExtType.COUPON, DAY));
        // A promotion whose supportDate is null matches no day.
        assertNull(ShowUtils.getActivityTag(Collections.singletonList(promotion(ActivityExtType.COUPON, "券")), ActivityExtType.COUPON, DAY));
    }

    @Test
    public void aDayPicksTheSpecialScheduleThatSupportsItAndNoDayPicksTheFirst() {
        SpecialSchedule first = new SpecialSchedule();
        first.supportDate = Arrays.asList(DAY + 1);
        SpecialSchedule second = new SpecialSchedule();
        second.supportDate = Arrays.asList(DAY);
        // DAY picks second, and a day that neither supports gives null. A day of 0 returns the
        // first entry whatever its dates. supportsDate is false for a schedule without dates, even
        // at 0.
        assertSame(second, ShowUtils.findSpecialSchedule(Arrays.asList(first, second), DAY));
        assertNull(ShowUtils.findSpecialSchedule(Arrays.asList(first, second), DAY + 2));
        assertSame(first, ShowUtils.findSpecialSchedule(Arrays.asList(first, second), 0));
        assertFalse(ShowUtils.supportsDate(new SpecialSchedule(), 0));
    }

    /**
     * The explicit GMT+8 zone makes the text name the same instant whatever the machine's default
     * zone.
     */
    private static ScheduleMo showAt(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        ScheduleMo mo = new ScheduleMo();
        mo.showTime = format.format(new Date(millis));
        return mo;
    }

    @Test
    public void aShowHasStartedOnceItsTimeIsPastAndIsBookableOnlyBeyondTheGivenMinutes() {
        long now = System.currentTimeMillis();
        // A show 20 minutes away has not started; it is more than 15 minutes off but not more than
        // 30.
        ScheduleMo soon = showAt(now + 20 * 60_000);
        assertFalse(ShowUtils.hasShowStarted(soon));
        assertTrue(ShowUtils.isShowAfterMinutes(soon, 15));
        assertFalse(ShowUtils.isShowAfterMinutes(soon, 30));
        // A show a minute ago counts as started. A null schedule counts as started and is never
        // beyond any number of minutes.
        assertTrue(ShowUtils.hasShowStarted(showAt(now - 60_000)));
        assertTrue(ShowUtils.hasShowStarted(null));
        assertFalse(ShowUtils.isShowAfterMinutes(null, 15));
    }

    @Test
    public void theTradePriceIsYuanWithoutAZeroDecimalAndMissingPricesShowZero() {
        ScheduleMo mo = new ScheduleMo();
        SchedulePartnerMo partner = new SchedulePartnerMo();
        // Prices are in hundredths of a yuan: 1250 gives 12.5, and 1200 gives 12 without a .0.
        // With no partners the price shows 0.
        partner.tradePrice = 1250;
        mo.partners = new SchedulePartnerMo[]{partner};
        assertEquals("12.5", ShowUtils.formatTradePrice(mo));
        partner.tradePrice = 1200;
        assertEquals("12", ShowUtils.formatTradePrice(mo));
        mo.partners = null;
        assertEquals("0", ShowUtils.formatTradePrice(mo));
    }
}
