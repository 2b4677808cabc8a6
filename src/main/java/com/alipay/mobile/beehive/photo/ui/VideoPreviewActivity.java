package com.alipay.mobile.beehive.photo.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.alipay.mobile.beehive.service.PhotoInfo;

/**
 * The video preview screen's helpers that the edit screen uses: a failed cut is told by its error
 * code; a result goes to the photo service's caller, and no caller registers with it here.
 */
public class VideoPreviewActivity {
    public static void alertCytFailedByErrorCode(int errorCode, Activity activity) {
        Toast.makeText(activity, String.valueOf(errorCode), Toast.LENGTH_SHORT).show();
    }

    public static void notifyResult(Intent intent, PhotoInfo info) {
    }
}
