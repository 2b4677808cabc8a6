/*
 * Sends one in-process local broadcast announcing that a topic was subscribed or unsubscribed,
 * carrying the topic id, follow count and success value as extras.
 */
package com.taobao.movie.android.app.presenter.article.helper;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class TopicSubscribeHelper {

    /**
     * 通过本地广播通知话题关注/取消关注的结果
     */
    public static void sendTopicSubscribeBroadcast(Context context, String topicId, boolean subscribe, String followCount,String success) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent();
        // The subscribe flag only picks the action; both actions carry the same extras, so
        // receivers tell the two cases apart by action.
        if(subscribe){
            intent.setAction("NEBULANOTIFY_USER_SUBSCRIBE_TOPIC");
        }else{
            intent.setAction("NEBULANOTIFY_USER_UNSUBSCRIBE_TOPIC");
        }
        intent.putExtra("topicId", topicId);
        intent.putExtra("followCount", followCount);
        intent.putExtra("success", success);
        intent.putExtra("KEY_UPDATE_SUBSCRIBE_NATIVE_NOTIFICATION", true);
        localBroadcastManager.sendBroadcast(intent);
    }
}
