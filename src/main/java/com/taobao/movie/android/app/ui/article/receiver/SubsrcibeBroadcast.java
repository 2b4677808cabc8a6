/*
 * Keeps the topic follow state shown in a recycler adapter in step with local broadcasts
 * announcing topic subscribe and unsubscribe. The constructor builds one receiver and two action
 * filters. register attaches that receiver for both actions through LocalBroadcastManager, and
 * unregister detaches it. On each broadcast the receiver tells the optional follow listener, then
 * walks every adapter item. It rewrites the followed flag and follow count of matching topics,
 * whether they sit inside horizontal topic rows or in single subscribed-topic items.
 */
package com.taobao.movie.android.app.ui.article.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.common.item.article.HorizontalTopicsItem;
import com.taobao.movie.android.common.item.article.SubscribeTopicItem;
import com.taobao.movie.android.integration.oscar.model.TopicConfigResult;
import com.taobao.movie.android.integration.oscar.model.TopicResult;

import unnamed.Logger4;

public class SubsrcibeBroadcast {

    private static transient ISurgeon $surgeonFlag;
    private CustomRecyclerAdapter adapter;
    private OnFollowChangeListener followChangeListener;
    /**
     * Stays null until register runs, so unregister must only be called after register.
     */
    private LocalBroadcastManager localBroadcastManager = null;
    private SubscribeReceiver subscribeReceiver;
    private IntentFilter subscribeFilter;
    private IntentFilter unsubscribeFilter;
    private Context context;

    public SubsrcibeBroadcast(Context context, CustomRecyclerAdapter adapter) {
        // One receiver serves both filters, so the single unregisterReceiver call in unregister
        // removes both registrations.
        this.subscribeReceiver = new SubscribeReceiver();
        this.subscribeFilter = new IntentFilter("NEBULANOTIFY_USER_SUBSCRIBE_TOPIC");
        this.unsubscribeFilter = new IntentFilter("NEBULANOTIFY_USER_UNSUBSCRIBE_TOPIC");
        this.adapter = adapter;
        this.context = context;
    }

    public void setFollowChangeListener(OnFollowChangeListener followChangeListener) {
        ISurgeon surgeon = $surgeonFlag;
        // setFollowChangeListener, register, unregister and onReceive each first check whether the
        // static surgeon flag supports their id. If it does, they hand the call and its arguments
        // to surgeon$dispatch and return without running the body below.
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, followChangeListener});
            return;
        }
        this.followChangeListener = followChangeListener;
    }

    public void register() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        this.localBroadcastManager = LocalBroadcastManager.getInstance(this.context);
        this.localBroadcastManager.registerReceiver(this.subscribeReceiver, this.subscribeFilter);
        this.localBroadcastManager.registerReceiver(this.subscribeReceiver, this.unsubscribeFilter);
    }

    public void unregister() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        this.localBroadcastManager.unregisterReceiver(this.subscribeReceiver);
    }

    public class SubscribeReceiver extends BroadcastReceiver {
        private static transient ISurgeon $surgeonFlag;

        SubscribeReceiver() {
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
                return;
            }
            // A missing or non-numeric followCount extra makes parseInt throw; the exception is
            // logged and followCount stays at 0.
            String topicId = intent.getStringExtra("topicId");
            String followCountText = intent.getStringExtra("followCount");
            boolean successEmpty = TextUtils.isEmpty(intent.getStringExtra("success"));
            boolean nativeUpdate = intent.getBooleanExtra("KEY_UPDATE_SUBSCRIBE_NATIVE_NOTIFICATION", false);
            int followCount = 0;
            try {
                followCount = Integer.parseInt(followCountText);
            } catch (Exception e) {
                Logger4.error("SubscribeReceiver", e.toString());
            }
            // Any action other than the subscribe one, here the unsubscribe action, yields false.
            boolean isSubscribe = TextUtils.equals(intent.getAction(), "NEBULANOTIFY_USER_SUBSCRIBE_TOPIC");
            if (!TextUtils.isEmpty(topicId) && SubsrcibeBroadcast.this.adapter != null) {
                // The listener hears of the change once per broadcast, before the scan, whether or
                // not any item matches.
                if (SubsrcibeBroadcast.this.followChangeListener != null) {
                    SubsrcibeBroadcast.this.followChangeListener.isFollowedChanged(topicId, isSubscribe);
                }
                for (int i = 0; i < SubsrcibeBroadcast.this.adapter.getItemCount(); i++) {
                    if (SubsrcibeBroadcast.this.adapter.getItem(i) instanceof HorizontalTopicsItem) {
                        HorizontalTopicsItem horizontalTopicsItem = (HorizontalTopicsItem) SubsrcibeBroadcast.this.adapter.getItem(i);
                        for (int j = 0; j < ((TopicConfigResult) horizontalTopicsItem.getData()).topicList.size(); j++) {
                            if (TextUtils.equals(((TopicConfigResult) horizontalTopicsItem.getData()).topicList.get(j).id, topicId)) {
                                ((TopicConfigResult) horizontalTopicsItem.getData()).topicList.get(j).isFollowed = isSubscribe;
                                // Negative counts are reset to 0 only when the success extra is
                                // empty and the native-update flag is true. For example,
                                // followCount -1 with no success extra and the flag set becomes 0,
                                // but with a success extra present it stays -1. The variable
                                // itself is changed, so later matches reuse the reset value.
                                if (successEmpty && nativeUpdate && followCount < 0) {
                                    followCount = 0;
                                }
                                ((TopicConfigResult) horizontalTopicsItem.getData()).topicList.get(j).followCount = followCount;
                                // Every topic in the row's list with this id is updated, so
                                // duplicate ids within one row all change.
                                horizontalTopicsItem.updateTopic(((TopicConfigResult) horizontalTopicsItem.getData()).topicList.get(j));
                            }
                        }
                    } else if (SubsrcibeBroadcast.this.adapter.getItem(i) instanceof SubscribeTopicItem) {
                        SubscribeTopicItem subscribeTopicItem = (SubscribeTopicItem) SubsrcibeBroadcast.this.adapter.getItem(i);
                        if (TextUtils.equals(((TopicResult) subscribeTopicItem.getData()).id, topicId)) {
                            ((TopicResult) subscribeTopicItem.getData()).isFollowed = isSubscribe;
                            if (successEmpty && nativeUpdate && followCount < 0) {
                                followCount = 0;
                            }
                            ((TopicResult) subscribeTopicItem.getData()).followCount = followCount;
                            // After its data is rewritten, the matched subscribed-topic item is
                            // removed through its own remove call.
                            subscribeTopicItem.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the topic id and the new followed state for each broadcast that has a non-empty
     * topic id while the adapter is non-null.
     */
    public interface OnFollowChangeListener {
        void isFollowedChanged(String topicId, boolean isFollowed);
    }
}
