/*
 * Turns a red-point broadcast into badge updates: the JSON in the payload extra is parsed into a
 * PayLoad, each RedPointMo becomes a BadgeInfo, and the whole list goes to the badge manager in
 * one call.
 */
package com.taobao.movie.android.common.redpoint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.model.BadgeInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger;
import unnamed.MovieSdk;

public class RedPointReceiver extends BroadcastReceiver {

    private static final String TAG = RedPointReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logWarn(TAG, "com.alipay.longlink.TRANSFER_redpoint onReceive");
        // Only this action is handled; any other broadcast is logged above and then ignored.
        if (intent.getAction().equals("com.alipay.longlink.TRANSFER_redpoint")) {
            String payLoadData = intent.getStringExtra("payload");
            Logger.logWarn(TAG, "payLoadData=" + payLoadData);
            if (payLoadData != null) {
                PayLoad payLoad = null;
                // Malformed JSON is logged and leaves payLoad null, so no badge update is sent.
                try {
                    payLoad = JSON.parseObject(payLoadData, new TypeReference<PayLoad>() {
                    });
                } catch (Exception e) {
                    Logger.logException(TAG, e);
                }
                // A payload without a list is dropped, but an empty list still makes an empty
                // update call.
                if (payLoad != null && payLoad.p != null) {
                    List<BadgeInfo> infos = new ArrayList<>();
                    for (RedPointMo redPoint : payLoad.p) {
                        BadgeInfo badgeInfo = new BadgeInfo();
                        badgeInfo.setStyle(redPoint.style);
                        // The widget id is used as the badge path.
                        badgeInfo.setBadgePath(redPoint.widgetId);
                        badgeInfo.setPersistentBadgeNumber(redPoint.persistence);
                        badgeInfo.setTemporaryBadgeNumber(redPoint.temporary);
                        infos.add(badgeInfo);
                        Logger.logWarn(TAG, "RedPointMo: " + redPoint);
                    }
                    // All badges go in one batch after the loop, using the SDK host's context
                    // rather than the receiver's.
                    BadgeManager.getInstance(MovieSdk.getSyncHost().getContext()).upateRemoteBadgeInfo(infos);
                }
            }
        }
    }

}
