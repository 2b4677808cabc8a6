package com.taobao.movie.android.common.authority60;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The permission screen: it asks the system for the missing permissions and posts the answer, then closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionActivityTest {
    public static class Answers {
        final List<PermissionEvent> events = new ArrayList<>();

        public void onEvent(PermissionEvent event) {
            events.add(event);
        }
    }

    @Test
    public void asksForTheMissingPermissionAndPostsTheGrant() {
        Application app = RuntimeEnvironment.getApplication();
        Answers answers = new Answers();
        EventBus.getDefault().register(answers);
        // The extras that PermissionInstance.requestPermissions hands over, without the tip.
        Intent intent = new Intent(app, PermissionActivity.class)
                .putExtra("permissions", new String[]{Manifest.permission.CAMERA})
                .putExtra("package_name", app.getPackageName())
                .putExtra("is_show_background", false);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        EventBus.getDefault().unregister(answers);

        assertEquals(1, answers.events.size());
        assertTrue(answers.events.get(0).isGranted());
        assertTrue(activity.isFinishing());
    }
}
