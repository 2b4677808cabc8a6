/*
 * Checks the phone helpers with literal inputs. Formatting keeps only the digits and regroups them
 * 3-4-4 as far as they go, and the check accepts eleven plain digits beginning with 1, with spaces
 * allowed.
 */
package com.taobao.movie.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The phone number on the edit-phone page: grouping as typed, and the 11-digit check. */
public class MobilePhoneFormatUtilTest {

    @Test
    public void digitsAreGroupedThreeFourFourWhateverTheSeparators() {
        assertEquals("138 1234 5678", MobilePhoneFormatUtil.formatMobilePhone("13812345678"));
        assertEquals("138 1234 5678", MobilePhoneFormatUtil.formatMobilePhone("138-1234 5678"));
        // A partial number is grouped as it is typed: four digits become "138 1", three stay
        // ungrouped, and null comes back as null.
        assertEquals("138 1", MobilePhoneFormatUtil.formatMobilePhone("1381"));
        assertEquals("138", MobilePhoneFormatUtil.formatMobilePhone("138"));
        assertNull(MobilePhoneFormatUtil.formatMobilePhone(null));
    }

    @Test
    public void onlyElevenDigitsStartingWithOneAreAMobileNumber() {
        assertTrue(MobilePhoneFormatUtil.isMobilePhone("138 1234 5678"));
        // The country code makes thirteen digits. The fullwidth digits in the last case are
        // refused too, so only ASCII 0 to 9 count.
        assertFalse(MobilePhoneFormatUtil.isMobilePhone("+86 138 1234 5678"));
        assertFalse(MobilePhoneFormatUtil.isMobilePhone("23812345678"));
        assertFalse(MobilePhoneFormatUtil.isMobilePhone("1381234567"));
        assertFalse(MobilePhoneFormatUtil.isMobilePhone("１３８1234 5678"));
    }
}
