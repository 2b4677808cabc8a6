/*
 * Passes local broadcasts about collection-list changes to the recommend feed fragment, so its
 * billboard cards show the new collected state. Only intents whose "type" extra is "2" are acted
 * on. An "operation" extra of "ADD" means collected, and any other value, including a missing
 * extra, means not collected. An exception while reading the extras or updating the rows is logged
 * and not rethrown.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.alibaba.ip.runtime.IpChange;

import unnamed.Logger;

public class BillboardCollectChangeReceiver extends BroadcastReceiver {
    public static transient volatile IpChange $ipChange;
    public final FeedTypeRecommendFragment fragment;

    public BillboardCollectChangeReceiver(FeedTypeRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            try {
                String id = intent.getStringExtra("id");
                String type = intent.getStringExtra("type");
                boolean equals = TextUtils.equals("ADD", intent.getStringExtra("operation"));
                if (TextUtils.equals("2", type)) {
                    this.fragment.updateFeedBillBoardCollectStatus(id, equals);
                }
            } catch (Exception e) {
                Logger.e("FeedTypeRecommendFragment", e.toString());
            }
        } else {
            ipChange.ipc$dispatch("onReceive.(Landroid/content/Context;Landroid/content/Intent;)V", new Object[]{this, context, intent});
        }
    }
}
