package com.taobao.movie.android.app.oscar.ui.film.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.taobao.login4android.Login;
import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import localgateway.Catalogue;
import localgateway.LocalGateway;
import mtopsdk.mtop.global.MtopConfig;

/**
 * Watched list: pg watchedlist, signed out, closes; signed in it lists the films the user has seen
 * (mtopshowapi.getwatchedshow): those of paid tickets whose show has begun, with their count; with none, its empty
 * state.
 */
@RunWith(RobolectricTestRunner.class)
public class DoneListActivityTest {

    @Test
    public void theFilmsOfTheUsersPastShowsAreListed() {
        MainActivity main = FromStart.mainScreen();
        assertTrue(FromStart.open(main, "tbmovie://taobao.com/watchedlist").isFinishing());
        FromStart.signIn(main, "影迷小王");
        // nothing seen yet: the empty state
        Activity empty = FromStart.open(main, "tbmovie://taobao.com/watchedlist");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(empty).contains("还没有看过的影片")));
        // a ticket bought for a show that has begun (the purchase is another area's page)
        Catalogue catalogue = ((LocalGateway) MtopConfig.inProcessGateway).catalogue;
        long now = System.currentTimeMillis();
        Catalogue.Schedule earlier = new Catalogue.Schedule("9903", "2003", "1001", "1号厅", now - 3 * 3600_000L, 3900);
        catalogue.schedules.add(earlier);
        Catalogue.Order seen = new Catalogue.Order("202612140001", Login.getUserId(), earlier.id, Arrays.asList("3排3座"), 3900, now - 86400_000L);
        seen.state = Catalogue.Order.PAID;
        catalogue.orders.add(seen);

        Activity page = FromStart.open(main, "tbmovie://taobao.com/watchedlist");
        assertTrue(FromStart.waitFor(() -> FromStart.texts(page).contains("星河旅人")));
        assertTrue(FromStart.texts(page), FromStart.texts(page).contains("共1部"));
    }
}
