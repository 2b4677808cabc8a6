package com.alibaba.yymidservice.popup.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Home popups: each popup helper (CityChangeHelper, TicketRemindHelper, BirthdayHelper, ...) holds the
 * home popup flow in popupAwait until its own check reports through popupNotify. The report is kept when it comes
 * first, the first report of a round wins, a null report ends the wait as "not shown", and each round needs a new one.
 */
public class PopupBaseHelperRulesTest {

    /** The caller's side of popupAwait: what it was resumed with, and whether it has been. */
    private static final class Waiter implements Continuation<Object> {
        Object value;
        boolean resumed;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            value = result;
            resumed = true;
        }
    }

    private static final Object SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    @Test
    public void aReportBeforeTheWaitIsKeptTheFirstReportWinsAndTheNextRoundWaitsForANewOne() {
        PopupBaseHelper<Boolean> helper = new PopupBaseHelper<>();
        helper.popupNotify(true);
        helper.popupNotify(false);
        assertEquals(Boolean.TRUE, helper.popupAwait(new Waiter()));

        Waiter next = new Waiter();
        assertSame(SUSPENDED, helper.popupAwait(next));
        assertEquals(false, next.resumed);
        helper.popupNotify(false);
        assertEquals(true, next.resumed);
        assertEquals(Boolean.FALSE, next.value);
    }

    @Test
    public void aNullReportEndsTheWaitWithNullAndIsNotReplacedByALaterOne() {
        PopupBaseHelper<Boolean> helper = new PopupBaseHelper<>();
        Waiter waiter = new Waiter();
        assertSame(SUSPENDED, helper.popupAwait(waiter));
        helper.popupNotify(null);
        assertEquals(true, waiter.resumed);
        assertNull(waiter.value);

        helper.popupNotify(null);
        helper.popupNotify(true);
        assertNull(helper.popupAwait(new Waiter()));
    }
}
