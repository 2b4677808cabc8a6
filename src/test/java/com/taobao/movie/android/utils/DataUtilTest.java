/*
 * Pins DataUtil's display formats with example values. It covers fen-to-yuan conversion in fixed
 * and trimmed forms, count abbreviation in 万 and 亿, and the split of a count into number and unit.
 * It also covers distance strings with a 100 km cap, four-character grouping of codes, and
 * matching a URL against a JSON array of regular expressions. Each test calls static methods only
 * and stands alone.
 */
package com.taobao.movie.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Prices, counts, distances and codes as DataUtil shows them (order and goods prices, cinema
 * distances, coupon codes, the counts on films and comments). Robolectric for SparseArray.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataUtilTest {

    @Test
    public void fenBecomeYuanWithFixedOrTrimmedDecimalsAndNegativesShowZero() {
        // 150 fen is 1.50 yuan; this form keeps two decimals, so 5 gives 0.05, and a negative
        // amount shows as zero.
        assertEquals("1.50", DataUtil.formatFenToYuan(150));
        assertEquals("0.05", DataUtil.formatFenToYuan(5));
        assertEquals("0.00", DataUtil.formatFenToYuan(-300));
        // The trimmed form drops trailing zeros: 150 gives 1.5, and 100 gives 1 with no point.
        assertEquals("1.5", DataUtil.formatFenAsYuan(150));
        assertEquals("1", DataUtil.formatFenAsYuan(100));
        assertEquals("0", DataUtil.formatFenAsYuan(-1));
        // 3550 fen is 35.50 yuan, shown trimmed after the currency sign; 2000 fen is 20 with the
        // yuan unit after it.
        assertEquals("￥35.5", DataUtil.formatPriceWithSymbol(3550));
        assertEquals("20元", DataUtil.formatFenWithYuanUnit(2000));
    }

    @Test
    public void countsFrom10000AreShownIn10kOr100mUnitsRoundedHalfUp() {
        assertEquals("9999", DataUtil.formatCount(9999));
        assertEquals("1.0万", DataUtil.formatCount(10000));
        // 14950 / 10000 = 1.495, which rounds half up to 1.5; 10000 itself shows as 1.0万, keeping
        // the zero decimal.
        assertEquals("1.5万", DataUtil.formatCount(14950));
        assertEquals("1.5亿", DataUtil.formatCount(150000000));
        // The sparse array holds the number at key 0 and the unit at key 1. Below 10000 the unit
        // is an empty string, while the Pair from splitCountAndUnit has a null second.
        assertEquals("1.4", DataUtil.splitCountToSparseArray(14000).get(0));
        assertEquals("万", DataUtil.splitCountToSparseArray(14000).get(1));
        assertEquals("", DataUtil.splitCountToSparseArray(12).get(1));
        assertEquals(null, DataUtil.splitCountAndUnit(12).second);
    }

    @Test
    public void distanceIsOneDecimalKmCappedAt100AndBadValuesShowNothing() {
        // 0.05 rounds up to 0.1 km. Exactly 100 still shows as a number, anything above becomes
        // the 大于100km text, and zero, non-numbers and null all give an empty string.
        assertEquals("0.1km", DataUtil.formatDistanceKm("0.05"));
        assertEquals("100.0km", DataUtil.formatDistanceKm("100"));
        assertEquals("大于100km", DataUtil.formatDistanceKm("100.01"));
        assertEquals("", DataUtil.formatDistanceKm("0"));
        assertEquals("", DataUtil.formatDistanceKm("far"));
        assertEquals("", DataUtil.formatDistanceKm(null));
    }

    @Test
    public void codesAreSplitInGroupsOfFourWithoutATrailingSpace() {
        // Ten characters give groups of 4, 4 and 2 with single spaces between and none at the end;
        // letters count the same as digits.
        assertEquals("1234 5678 90", DataUtil.spaceEvery4Chars("1234567890"));
        assertEquals("AB12 cd34", DataUtil.spaceEvery4Chars("AB12cd34"));
    }

    @Test
    public void aUrlMatchesWhenAnyPatternOfTheJsonListIsFoundAndBadJsonMatchesNone() {
        // The doubled escapes leave example\\.com/pay in the JSON text, so the dot is matched
        // literally; a pattern found anywhere in the URL counts, as the first case matches
        // mid-string.
        String patterns = "[\"^tbmovie://\", \"example\\\\.com/pay\"]";
        assertTrue(DataUtil.matchesAnyRegex(patterns, "https://m.example.com/pay?id=1"));
        assertTrue(DataUtil.matchesAnyRegex(patterns, "tbmovie://taobao.com/ordering"));
        assertFalse(DataUtil.matchesAnyRegex(patterns, "https://m.example.com/home"));
        // A bare pattern that is not a JSON array, and an empty string, both match nothing, even
        // when the pattern would fit the URL.
        assertFalse(DataUtil.matchesAnyRegex("^tbmovie://", "tbmovie://taobao.com/ordering"));
        assertFalse(DataUtil.matchesAnyRegex("", "tbmovie://taobao.com/ordering"));
    }
}
