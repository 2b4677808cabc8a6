/*
 * Tests NumberFormatUtil's count and ratio strings under a fixed Chinese default locale. The
 * locale is set before each test and restored after it, so other tests on the same JVM keep the
 * machine's locale.
 */
package com.taobao.movie.android.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Locale;

/** Counts shown to users (fans, likes, wants): 万 and 亿 units, and the ratio in 万 with two decimals. */
public class NumberFormatUtilTest {
    /**
     * The locale in force before the test, saved so tearDown can put it back.
     */
    private Locale deviceLocale;

    @Before
    public void setUp() { // a phone in the app's locale: a decimal point, whatever the machine's locale
        deviceLocale = Locale.getDefault();
        Locale.setDefault(Locale.CHINA);
    }

    @After
    public void tearDown() {
        Locale.setDefault(deviceLocale);
    }

    @Test
    public void countsKeepOneDecimalOfTheUnitAndMoveTo100mAfterRounding() {
        assertEquals("9999", NumberFormatUtil.formatCountWithUnits(9999));
        assertEquals("12.3万", NumberFormatUtil.formatCountWithUnits(123456));
        assertEquals("10.0万", NumberFormatUtil.formatCountWithUnits(100000));
        // 99999999 is 9999.9999万, which rounds to 10000.0万, so the unit moves up to 亿 after
        // rounding and shows 1.0亿; 245000000 is 2.45亿, rounded half up to 2.5.
        assertEquals("1.0亿", NumberFormatUtil.formatCountWithUnits(99999999));
        assertEquals("2.5亿", NumberFormatUtil.formatCountWithUnits(245000000));
    }

    @Test
    public void wanCountDropsAZeroDecimal() {
        assertEquals("9999", NumberFormatUtil.formatWanCount(9999));
        assertEquals("12万", NumberFormatUtil.formatWanCount(120000));
        assertEquals("12.3万", NumberFormatUtil.formatWanCount(123456));
    }

    @Test
    public void ratioIsShownIn10kWithTwoDecimalsAndTinyValuesAsLessThan() {
        // The ratio divides by 10000. 99 gives 0.0099, below 0.01, so it shows as <0.01, and
        // 123456 gives 12.3456, shown as 12.35. With the true flag, 120000 comes out in 万 form as
        // 12万.
        assertEquals("<0.01", NumberFormatUtil.formatRatio(99, false));
        assertEquals("0.12", NumberFormatUtil.formatRatio(1234, false));
        assertEquals("12.35", NumberFormatUtil.formatRatio(123456, false));
        assertEquals("12万", NumberFormatUtil.formatRatio(120000, true));
    }
}
