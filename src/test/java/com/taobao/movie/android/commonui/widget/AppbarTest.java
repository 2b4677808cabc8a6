package com.taobao.movie.android.commonui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleRegistry;

import com.taobao.movie.android.bricks.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The title bar's init runs to its end: the licence text's background takes the colour
 * color_tpp_primary_10_black (the app lacked it: getColor threw, init's catch swallowed it and every
 * later step - the mode, menus, licence, lifecycle observer - was skipped).
 */
@RunWith(RobolectricTestRunner.class)
public class AppbarTest {
    @Test
    public void aNormalModeAppbarHidesTheSearchBoxAndInfoAndWatchesItsActivity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int observers = ((LifecycleRegistry) activity.getLifecycle()).getObserverCount();

        Appbar appbar = new Appbar(activity);

        assertNotNull(appbar.findViewById(R.id.tv_license).getBackground());
        // mode normal (no mode attribute): title shown, search box and info hidden
        assertEquals(View.VISIBLE, appbar.findViewById(R.id.title).getVisibility());
        assertEquals(View.GONE, appbar.findViewById(R.id.search_view_container).getVisibility());
        assertEquals(View.GONE, appbar.findViewById(R.id.txt_info).getVisibility());
        assertEquals(observers + 1, ((LifecycleRegistry) activity.getLifecycle()).getObserverCount());
    }
}
