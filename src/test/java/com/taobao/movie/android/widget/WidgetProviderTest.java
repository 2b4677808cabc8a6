/*
 * Creates the widget twice in one test: once before the privacy flag is set, expecting an empty
 * date, then again after setting it. The second widget should show today's day of month and a film
 * count for city code 310100. Its ticket button should start a tbmovie link that resolves to
 * ActionViewWakerActivity. tearDown resets the stored flag and PrivacyDialogFragment's static
 * field, so the next test sees the terms unagreed.
 */
package com.taobao.movie.android.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.app.home.activity.ActionViewWakerActivity;
import com.taobao.movie.android.app.home.activity.PrivacyDialogFragment;
import com.taobao.movie.android.home.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;

import localgateway.Catalogue;

import unnamed.PrivacyPrefs;

/** The home-screen widget draws nothing until the privacy terms are agreed; then it shows the day and its buttons open the app's pages. */
@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTest {
    @After
    public void tearDown() throws Exception {
        PrivacyPrefs.getInstance().putBoolean("Privacy_opened_key", false);
        java.lang.reflect.Field cached = PrivacyDialogFragment.class.getDeclaredField("hasOpenPrivacyDialog");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    @Test
    public void showsTheDayAndOpensThePagesOnceThePrivacyTermsAreAgreed() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

        // A widget created before agreement must leave the date text empty.
        int before = widgets.createWidget(WidgetProvider.class, R.layout.widget_layout);
        TextView date = widgets.getViewFor(before).findViewById(R.id.date_tv);
        assertEquals("", date.getText().toString());

        PrivacyPrefs.getInstance().putBoolean("Privacy_opened_key", true);
        // A second widget id is made instead of updating the first, so its view comes from a draw
        // made with the flag set.
        int id = widgets.createWidget(WidgetProvider.class, R.layout.widget_layout);
        shadowOf(Looper.getMainLooper()).idle();
        View widget = widgets.getViewFor(id);
        date = widget.findViewById(R.id.date_tv);
        // The date view holds only the day of month as a plain number string, so the 5th reads
        // "5".
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), date.getText().toString());

        // the films now showing in the city (Shanghai until one is chosen), counted from the gateway's answer
        TextView count = widget.findViewById(R.id.tv_rank_list_num);
        // Polls for up to 30 seconds, idling the main looper and fetching the view for the id
        // again on each pass so a newer draw is read; it stops as soon as the count text is not
        // empty.
        for (long end = System.currentTimeMillis() + 30000; count.getText().length() == 0 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            widget = widgets.getViewFor(id);
            count = widget.findViewById(R.id.tv_rank_list_num);
        }
        // The expected text is the number of films Catalogue lists for 310100 followed by 部, so 12
        // films give 12部.
        assertEquals(new Catalogue().filmsShowingIn("310100").size() + "部", count.getText().toString());

        widget.findViewById(R.id.movie_ticket_ll).performClick();
        // getNextStartedActivity hands back the intent the click started; its data string fixes
        // tab index 0 and the widget click name.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("tbmovie://movieapp.example/myticket?KEY_TAB_IDX=0&widgetClickName=customizedWidgetMyticket",
                opened.getDataString());
        // Resolving the intent through the package manager checks that the manifest routes this
        // link to ActionViewWakerActivity.
        assertEquals(ActionViewWakerActivity.class.getName(), app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
    }
}
