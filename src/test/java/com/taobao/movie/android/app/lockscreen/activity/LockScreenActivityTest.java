/*
 * Builds a SoonTicket by hand and starts LockScreenActivity with it as the KEY_TICKET_MO extra. It
 * then reads the bound TextViews to check how the ticket is formatted: the ticket and snack counts
 * share one line, and the pick-up code is split into groups. Clicking cancel finishes the activity
 * and stores the order id in the movie_config preferences. The app context and MovieAppInfo are
 * set up before the activity is built.
 */
package com.taobao.movie.android.app.lockscreen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ItemCode;
import com.taobao.movie.android.integration.product.model.SoonTicket;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;

import mtopsdk.mtop.domain.EnvModeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import unnamed.AppContextInitializer;

/** The ticket on the lock screen: film, cinema, tickets and snacks, the pick-up code; "don't remind" drops the order and closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LockScreenActivityTest {
    @Test
    public void showsTheTicketAndDontRemindDropsTheOrder() {
        Application app = RuntimeEnvironment.getApplication();
        // Runs before buildActivity, so the activity is created with the app context and app info
        // already in place.
        AppContextInitializer.init(app);
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        SoonTicket ticket = new SoonTicket();
        ticket.tbOrderId = "20261215001";
        ticket.showName = "长安三万里";
        ticket.cinemaName = "星光影城";
        ticket.showTime = 1765800000L;
        ticket.count = 2;
        ticket.saleCount = 1;
        ItemCode code = new ItemCode();
        code.name = "取票码";
        code.code = "12345678";
        ticket.codes = Collections.singletonList(code);
        Intent intent = new Intent(app, LockScreenActivity.class).putExtra("KEY_TICKET_MO", ticket);
        // setup() drives create, start and resume. The main-looper idle then runs any posted
        // tasks, so views filled later in a post are bound before they are read.
        LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("长安三万里", text(activity, R.id.film_name));
        assertEquals("星光影城", text(activity, R.id.cinema_name));
        // count 2 and saleCount 1 together give "2张电影票，1份小吃". The tips and no_code ids come from
        // the trade R class, and the other ids come from home R.
        assertEquals("2张电影票，1份小吃", text(activity, com.taobao.movie.android.trade.R.id.tips));
        // The 8-digit code "12345678" is shown as two groups of four, joined by a space.
        assertEquals("1234 5678", text(activity, com.taobao.movie.android.trade.R.id.no_code));
        // This is the tip expected for an order with saleCount 1.
        assertEquals("含小吃，请凭码到柜台领取", text(activity, R.id.saleGoodsTip));

        activity.findViewById(R.id.cancel).performClick();
        assertTrue(activity.isFinishing());
        // The stored value is a JSON array of order ids; with a single dropped order it holds only
        // tbOrderId. The "" default makes a missing key fail the assert.
        assertEquals("[\"20261215001\"]", app.getSharedPreferences("movie_config", Context.MODE_PRIVATE)
                .getString("dont_remind_list", ""));
    }

    /**
     * The cast is unchecked, so every id passed in must name a TextView in the activity's layout.
     */
    private static String text(LockScreenActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
