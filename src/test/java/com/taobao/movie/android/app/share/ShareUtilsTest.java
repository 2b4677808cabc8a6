package com.taobao.movie.android.app.share;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Share: a second tap on a share button within half a second opens no second dialog. */
public class ShareUtilsTest {

    @Test
    public void aTapWithinHalfASecondOfTheLastAcceptedOneIsARepeat() throws InterruptedException {
        Thread.sleep(510);
        assertFalse(ShareUtils.isRepeatClick());
        assertTrue(ShareUtils.isRepeatClick());
        Thread.sleep(100);
        assertTrue(ShareUtils.isRepeatClick());
        Thread.sleep(450);
        assertFalse(ShareUtils.isRepeatClick());
    }
}
