/*
 * Opens the system-permission page through its link, reads the first row's state text and the
 * third row's visibility, then grants both location permissions to the application and opens a
 * fresh page to check that the same rows now show the granted state.
 */
package com.taobao.movie.android.app.settings.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;
import com.taobao.movie.android.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * System permissions: pg sys_permission; the location row tells whether location is granted, and the scene
 * row shows only then.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionSettingsActivityTest {

    @Test
    public void locationRowFollowsTheGrant() {
        MainActivity main = FromStart.mainScreen();
        Activity page = FromStart.open(main, "tbmovie://taobao.com/sys_permission");
        assertTrue(page instanceof PermissionSettingsActivity);
        LinearLayout rows = page.findViewById(R.id.scroll_container);
        assertEquals("定位", text(rows.getChildAt(0), R.id.tv_info));
        assertEquals("去设置>", text(rows.getChildAt(0), R.id.tv_state));
        // Without the location grant the third row, the scene row, stays hidden.
        assertEquals(View.GONE, rows.getChildAt(2).getVisibility());

        // Fine and coarse location are both granted on the shadow application, so pages opened
        // after this see location as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A new page is opened rather than rereading the first one, so its rows are read after the
        // grant.
        Activity again = FromStart.open(main, "tbmovie://taobao.com/sys_permission");
        LinearLayout rowsAgain = again.findViewById(R.id.scroll_container);
        assertEquals("已开启>", text(rowsAgain.getChildAt(0), R.id.tv_state));
        assertEquals(View.VISIBLE, rowsAgain.getChildAt(2).getVisibility());
    }

    /**
     * Looks up the view by id inside one row only and returns its current text.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
