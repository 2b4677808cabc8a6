/*
 * Confirm-button handler for the notification tip dialog built by NotificationUtil. It records a
 * click event, then opens the system notification settings for the app when some activity can
 * handle that intent. Otherwise it shows a toast asking the user to enable the permission by hand.
 */
package com.alibaba.pictures.bricks.util;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.alibaba.pictures.bricks.util.toast.BricksToastUtil;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 通知引导弹窗“去开启”按钮：跳转到通知设置页
 */
public class NotificationSettingsClickListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final Activity activity;

    NotificationSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
            return;
        }
        // Fetched outside the try so the catch block can still show the fallback toast.
        Application application = Cornerstone.getAppInfoProxy().getApplication();
        try {
            // The click is sent before the intent is built, so it is recorded even when the
            // settings screen cannot be opened.
            DogCat.INSTANCE.clickEventBuilder().setPageName("live").setSpm("wish", "openmessage").enable(true).send();
            Intent intent = NotificationUtil.createNotificationSettingsIntent(this.activity);
            if (NotificationUtil.canResolveIntent(intent)) {
                this.activity.startActivity(intent);
            } else {
                BricksToastUtil.showToast(application, null, "请前往应用权限管理，为APP开启通知权限~");
            }
        } catch (Exception e) {
            e.printStackTrace();
            BricksToastUtil.showToast(application, null, "请前往应用权限管理，为APP开启通知权限~");
        }
    }
}
