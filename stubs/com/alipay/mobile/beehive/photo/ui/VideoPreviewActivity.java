package com.alipay.mobile.beehive.photo.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.alipay.mobile.beehive.service.PhotoInfo;

/**
 * Stand-in for the Beehive photo library's video preview screen, as the edit screen uses it: it
 * tells of a failed cut, and hands a result to no one (no photo service caller here).
 */
public class VideoPreviewActivity {
    public static void alertCytFailedByErrorCode(int errorCode, Activity activity) {
        Toast.makeText(activity, String.valueOf(errorCode), Toast.LENGTH_SHORT).show();
    }

    public static void notifyResult(Intent intent, PhotoInfo info) {
    }
}
