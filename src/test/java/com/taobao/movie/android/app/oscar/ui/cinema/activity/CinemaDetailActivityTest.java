/*
 * Signs in, opens the information page of cinema 2003 by link, and checks that its list shows the
 * cinema's name and address. It then taps the app bar's first menu item and waits until the local
 * gateway's catalogue holds cinema 2003 among the favourite cinemas. laidOut forces a measure and
 * a layout before reading texts, because a RecyclerView that was never laid out has no child rows
 * to read.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.commonui.widget.Appbar;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/** A cinema's information (page "cinemainfo"): its name, address and phone; the mark keeps it among the user's favourites. */
@RunWith(RobolectricTestRunner.class)
public class CinemaDetailActivityTest {
    @Test
    public void theCinemasPlaceIsShownAndTheMarkKeepsIt() {
        Activity main = FromStart.mainScreen();
        FromStart.signIn(main, "影迷");
        Activity page = FromStart.open(main, "tbmovie://taobao.com/cinemainfo?cinemaid=2003");
        View list = page.findViewById(R.id.recyclerview);
        assertTrue(FromStart.waitFor(() -> laidOut(list).contains("江边影城")));
        assertTrue(laidOut(list), laidOut(list).contains("滨江大道 66 号"));

        ((Appbar) page.findViewById(R.id.appbar)).getAppbarMenu1().performClick();
        // The favourite is checked in the gateway's catalogue, not on screen; favouriteCinemas
        // maps keys to sets of cinema ids, so any set holding "2003" passes.
        LocalGateway gateway = (LocalGateway) MtopConfig.inProcessGateway;
        assertTrue(FromStart.waitFor(() -> {
            for (Set<String> kept : gateway.catalogue.favouriteCinemas.values()) {
                if (kept.contains("2003")) {
                    return true;
                }
            }
            return false;
        }));
    }

    /** The texts of a list laid out on a phone-sized screen. */
    static String laidOut(View list) {
        // 1080 by 3000 pixels, both EXACTLY, gives the list a fixed phone-sized area so the rows
        // with the name and address are bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return FromStart.texts(list);
    }
}
