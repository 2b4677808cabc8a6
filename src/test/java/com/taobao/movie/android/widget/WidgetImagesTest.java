/*
 * Creates one home-screen widget with the privacy flag set, runs the main looper, and checks that
 * each of the four button image views holds a drawable. tearDown clears both the stored privacy
 * flag and PrivacyDialogFragment's static field through reflection, so later tests start with the
 * terms unagreed.
 */
package com.taobao.movie.android.widget;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.taobao.movie.android.app.home.activity.PrivacyDialogFragment;
import com.taobao.movie.android.home.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.PrivacyPrefs;

/**
 * The home-screen widget's four buttons show their icons: WidgetProvider reads them from the app's assets
 * (widgetimages/*.png, absent before: "... not found!" and the buttons stayed empty).
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetImagesTest {
    @After
    public void tearDown() throws Exception {
        // The stored preference and the static field are both reset; setting the field to null
        // keeps this test's state from reaching the next read.
        PrivacyPrefs.getInstance().putBoolean("Privacy_opened_key", false);
        java.lang.reflect.Field cached = PrivacyDialogFragment.class.getDeclaredField("hasOpenPrivacyDialog");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    @Test
    public void theButtonsShowTheirIcons() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The flag is set before the widget is created, since the provider draws nothing while the
        // terms are unagreed.
        PrivacyPrefs.getInstance().putBoolean("Privacy_opened_key", true);
        int id = widgets.createWidget(WidgetProvider.class, R.layout.widget_layout);
        // Idling the main looper lets work queued on it run before the widget's view is taken.
        shadowOf(Looper.getMainLooper()).idle();
        View widget = widgets.getViewFor(id);

        // Each id must be an ImageView in widget_layout for the cast; a null drawable fails the
        // test for that button.
        for (int button : new int[]{R.id.nearby, R.id.movie_ticket, R.id.movie_list, R.id.mine_order_sales}) {
            assertNotNull(((ImageView) widget.findViewById(button)).getDrawable());
        }
    }
}
