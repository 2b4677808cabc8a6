/*
 * Robolectric tests that pin ScoreUtil's display helpers to exact outputs for fixed inputs. No
 * state is shared between tests, and the show helper is the only input builder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * What film lists and film pages show: the score as stars, counts and ratios, the
 * release date text, cast names cut to a word budget and the buy-ticket link of a member card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScoreUtilTest {

    @Test
    public void scoresMapToHalfStarsWithTheLowerEdgeOfEachBandExclusive() {
        // 9.5 reaches five stars while 9.49 drops to 4.5; 7.5 gives 4.0, 1.5 gives 1.0 and 1.4 the
        // lowest half star. The out-of-range 10.5 also gives 0.5.
        assertEquals(5.0f, ScoreUtil.toStarRating(9.5), 0f);
        assertEquals(4.5f, ScoreUtil.toStarRating(9.49), 0f);
        assertEquals(4.0f, ScoreUtil.toStarRating(7.5), 0f);
        assertEquals(1.0f, ScoreUtil.toStarRating(1.5), 0f);
        assertEquals(0.5f, ScoreUtil.toStarRating(1.4), 0f);
        assertEquals(0.5f, ScoreUtil.toStarRating(10.5), 0f);
        // clampScore turns the out-of-range 10.5 into 0.0, not 10, and leaves 8.8 as it is.
        assertEquals(0.0, ScoreUtil.clampScore(10.5), 0);
        assertEquals(8.8, ScoreUtil.clampScore(8.8), 0);
    }

    @Test
    public void countsAndRatiosKeepAtMostTheirDecimals() {
        // Below ten thousand a count stays plain. 15000 over ten thousand gives 1.5 with 万, and
        // 150000000 over a hundred million gives 1.5 with 亿.
        assertEquals("9999", ScoreUtil.formatCount(9999));
        assertEquals("1.5万", ScoreUtil.formatCount(15000));
        assertEquals("1.5亿", ScoreUtil.formatCount(150000000));
        // Ratios arrive in hundredths: 1234 gives 12.34, 150 gives 1.5 with the trailing zero
        // dropped, and a negative input shows 0.
        assertEquals("12.34", ScoreUtil.formatRatio(1234));
        assertEquals("1.5", ScoreUtil.formatRatio(150));
        assertEquals("0", ScoreUtil.formatRatio(-5));
    }

    /**
     * Only openTime is set, so the date helpers are checked against that field alone.
     */
    private static ShowMo show(String openTime) {
        ShowMo mo = new ShowMo();
        mo.openTime = openTime;
        return mo;
    }

    @Test
    public void aReleaseThatIsOnlyAYearOrMonthIsShownAsSuchAndUnknownTextAsIs() {
        // A bare year gets 年, and a year with a month gets 年 plus the unpadded month and 月. Free
        // text passes through, and a null show gives empty text.
        assertEquals("2031年", ScoreUtil.getOpenTimeText(show("2031")));
        assertEquals("2031年5月", ScoreUtil.getOpenTimeText(show("2031-05")));
        assertEquals("暑期", ScoreUtil.getOpenTimeText(show("暑期")));
        assertEquals("", ScoreUtil.getOpenTimeText(null));
        // The fallback wording depends on the input: a year and month gives the 时间 form, while
        // free text and null give the 日期 form.
        assertEquals("上映时间待定", ScoreUtil.getReleaseDateText(show("2031-05")));
        assertEquals("上映日期待定", ScoreUtil.getReleaseDateText(show("暑期")));
        assertEquals("上映日期待定", ScoreUtil.getReleaseDateText(null));
    }

    @Test
    public void namesAreCutToTheWordBudgetAndADottedNameCountsTwice() {
        // A run of spaces counts as one break, so a budget of two keeps Tom Hanks. A name joined
        // by a middle dot fills both slots, and blank input gives empty text.
        assertEquals("Tom Hanks", ScoreUtil.truncateWords("Tom  Hanks Jr Smith", 2));
        assertEquals("让·雷诺", ScoreUtil.truncateWords("让·雷诺 Tom Hanks", 2));
        assertEquals("", ScoreUtil.truncateWords("   ", 2));
    }

    @Test
    public void theBuyTicketLinkGetsOnlyTheCityAndCinemaItLacks() {
        // The missing cityCode and cinemaId go after x=1, followed by the UTF-8 percent-encoded
        // city name and mcardfrom. The second URL already holds cityCode and a lowercase cinemaid,
        // so only cityName and mcardfrom are added. An empty URL gives null.
        assertEquals("https://h.example/buy?x=1&cityCode=310100&cinemaId=88&cityName=%E4%B8%8A%E6%B5%B7&mcardfrom=buyticket",
                ScoreUtil.buildBuyTicketUrl("https://h.example/buy?x=1", "310100", "上海", "88"));
        assertEquals("https://h.example/buy?cityCode=1&cinemaid=2&cityName=A&mcardfrom=buyticket",
                ScoreUtil.buildBuyTicketUrl("https://h.example/buy?cityCode=1&cinemaid=2", "310100", "A", "88"));
        assertNull(ScoreUtil.buildBuyTicketUrl("", "310100", "A", "88"));
    }
}
