/*
 * Click handler that opens the system's app-details settings screen for this app, then enables
 * push. The activity given at construction supplies the package name and launches the screen.
 */
package com.taobao.movie.android.common.update;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.taobao.movie.android.common.push.PushBizService;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.appinfo.util.LogUtil;

final class NotifyBlockedConfirmListener implements DialogInterface.OnClickListener {
    final BaseActivity activity;

    NotifyBlockedConfirmListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The "package" URI scheme picks this app's own entry on the details screen.
            intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
            this.activity.startActivity(intent);
        } catch (Throwable ex) {
            LogUtil.e("UpdateCheckPushUtil", "start ACTION_APPLICATION_DETAILS_SETTINGS error");
        }
        // Runs after the try block, so push is enabled even when the settings screen failed to
        // start.
        PushBizService.enablePush();
    }
}
