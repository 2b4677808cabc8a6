package com.taobao.movie.android.utils.authority60;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.taobao.movie.android.FromStart;
import com.taobao.movie.android.app.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionListenerAdapter;

/**
 * A permission before the camera: a camera button's request (PermissionUtil.requestCameraPermission) asks the
 * phone's permission screen from the page in front; once the user grants it there, the button's listener hears so.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {
    @Test
    public void theCameraButtonAsksThePhoneAndHearsTheGrant() {
        MainActivity main = FromStart.mainScreen();
        List<String> heard = new ArrayList<>();
        PermissionUtil.requestCameraPermission(main, new PermissionListenerAdapter() {
            @Override
            public void onPermissionGranted() {
                heard.add("granted");
            }

            @Override
            public void onPermissionDenied(String[] lacked) {
                heard.add("denied");
            }
        }, "拍照");
        FromStart.idleFor(300);

        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // the user grants it on the phone's permission screen, which answers the page
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        FromStart.idleFor(300);

        assertEquals(List.of("granted"), heard);
    }
}
