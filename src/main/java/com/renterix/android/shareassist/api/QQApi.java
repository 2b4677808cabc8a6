package com.renterix.android.shareassist.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareContent;
import com.taobao.movie.android.qqshare.QQShareActivity;

/**
 * QQ and QZone shares run in QQShareActivity, which reads the content from "ShareParams" and the
 * target from "IsQQZone", checks that QQ is installed and reports the outcome on the channel.
 */
public class QQApi {

    public void share(Context context, ShareContent shareContent, boolean isQZone, ShareChannel channel) {
        Intent intent = new Intent(context, QQShareActivity.class);
        intent.putExtra("IsQQZone", isQZone);
        intent.putExtra("ShareParams", shareContent);
        // Started from a non-activity context, the activity needs a task of its own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
