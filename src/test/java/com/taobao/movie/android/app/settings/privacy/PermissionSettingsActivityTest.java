package com.taobao.movie.android.app.settings.privacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The system permission settings: the location row tells whether location is granted, and the scene row shows only then. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionSettingsActivityTest {
    @Test
    public void locationRowFollowsTheGrantOnResume() {
        ActivityController<PermissionSettingsActivity> controller =
                Robolectric.buildActivity(PermissionSettingsActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout rows = controller.get().findViewById(R.id.scroll_container);
        View location = rows.getChildAt(0);
        View scenes = rows.getChildAt(2);
        assertEquals("定位", ((TextView) location.findViewById(R.id.tv_info)).getText().toString());
        assertEquals("去设置>", ((TextView) location.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(View.GONE, scenes.getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("已开启>", ((TextView) location.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(View.VISIBLE, scenes.getVisibility());
    }
}
