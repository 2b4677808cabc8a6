/*
 * Checks the bind result page two ways: opened as a bare link it finishes at once, and opened
 * through gotoMovieAction with a code detail it stays open. Its button then posts one
 * CouponChangedEvent, starts MyCouponsActivity and finishes the page. The test object counts
 * events by registering itself on the default EventBus for the second part only.
 */
package com.taobao.movie.android.app.product.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.FCodeDetailMo;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.CouponChangedEvent;

/**
 * Bind result: pg bindCodeResult, opened with the bound code's detail (MovieNavigator.gotoMovieAction with a
 * bundle); its button tells the coupon lists to reload and opens my coupons. Opened as a link (no code detail), the
 * page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class BindResultActivityTest {
    /**
     * Filled by onEvent, which the greenrobot bus calls by its method-name convention for each
     * posted CouponChangedEvent.
     */
    private final List<Object> events = new ArrayList<>();

    public void onEvent(CouponChangedEvent event) {
        events.add(event);
    }

    @Test
    public void theButtonReloadsTheCouponsAndOpensMyCouponsAndALinkAloneCloses() {
        MainActivity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷小王");
        Activity link = FromStart.open(main, "tbmovie://taobao.com/bindCodeResult");
        assertTrue(link instanceof BindResultActivity);
        assertTrue(link.isFinishing());

        // Registering only after the link step means the count covers only the button;
        // unregistering in finally keeps the shared default bus from holding this object for later
        // tests.
        EventBus.getDefault().register(this);
        try {
            Bundle bundle = new Bundle();
            // An empty detail object under this key is enough for the page to stay open.
            bundle.putSerializable("KEY_CODE_DETAIL", new FCodeDetailMo());
            assertTrue(MovieNavigator.gotoMovieAction(main, "bindCodeResult", bundle));
            Activity page = FromStart.next(main);
            assertTrue(page instanceof BindResultActivity);
            page.findViewById(R.id.bind_btn).performClick();
            // Exactly one event: a second post from the click would fail here.
            assertEquals(1, events.size());
            assertTrue(FromStart.next(page) instanceof MyCouponsActivity);
            assertTrue(page.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
