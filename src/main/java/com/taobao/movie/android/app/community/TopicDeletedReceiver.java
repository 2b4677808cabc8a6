/*
 * Relays the local topic-deleted broadcast to a CommunityFragment's Weex page as a "topicDeleted"
 * global event carrying the broadcast's topicId extra.
 */
package com.taobao.movie.android.app.community;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.utils.ActivityUtils;

import java.util.HashMap;
import java.util.Map;

public class TopicDeletedReceiver extends BroadcastReceiver {

    public static transient volatile IpChange $ipChange;
    /**
     * The fragment whose page receives the event; set once in the constructor.
     */
    public final CommunityFragment fragment;

    public TopicDeletedReceiver(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onReceive.(Landroid/content/Context;Landroid/content/Intent;)V", new Object[]{this, context, intent});
        } else if (ActivityUtils.isAlive(this.fragment) && "NEBULANOTIFY_topicDeletedNotification".equals(intent.getAction())) {
            // Forward the deleted topic id to the weex page
            String topicId = intent.getStringExtra("topicId");
            // Reached only when ActivityUtils.isAlive accepts the fragment and the action matches;
            // a missing "topicId" extra is passed on as null.
            Map params = new HashMap<>(1);
            params.put("topicId", topicId);
            this.fragment.fireGlobalEvent("topicDeleted", params);
        }
    }
}
