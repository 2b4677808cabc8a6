/*
 * Handles push broadcasts for three actions: a push to display, a tap on its notification, and its
 * dismissal. Each intent may carry an AgooMessage under "agoo_msg" and a MessageBody under
 * "msg_body". Display goes through handlePushMessage, which drops messages when push is off,
 * filters review and ticket messages by the logged-in user and a local cache, and then shows the
 * notification. Taps open the body's URL and record click events; dismissals report the message
 * ids and record delete events.
 */
package com.taobao.movie.android.common.agoo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.push.PushBizService;
import com.taobao.movie.android.sdk.infrastructure.accs.AgooFacade;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.AppLogger;
import unnamed.ShareTrackHelper;

/**
 * 推送信息接收广播
 */

public class AgooBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "AGOO." +AgooBroadcastReceiver.class.getSimpleName();
    public static final String PUSH_NOTIFY_ACTION = "com.taobao.movie.action.PUSH_NOTIFY_ACTION";
    public static final String PUSH_CLICK_ACTION = "com.taobao.movie.action.PUSH_CLICK_ACTION";
    public static final String PUSH_DELETE_ACTION = "com.taobao.movie.action.PUSH_DELETE_ACTION";
    @Override
    public void onReceive(Context context, Intent intent) {
        if (AndroidInstantRuntime.support($ipChange, "24577")) {
            $ipChange.ipc$dispatch("24577", new Object[]{this, context, intent});
            return;
        }
        String action = intent.getAction();
        AppLogger.d(TAG, "onReceive action=" + action);
        // An intent with no action is ignored before any extra is read.
        if (TextUtils.isEmpty(action)) {
            return;
        }

        // Either extra may be absent, so message and msgBody can be null and each branch checks
        // what it uses.
        AgooMessage message = (AgooMessage) intent.getSerializableExtra("agoo_msg");
        MessageBody msgBody = (MessageBody) intent.getSerializableExtra("msg_body");
        // These literals repeat the PUSH_* constants above; changing one without the other breaks
        // routing.
        if("com.taobao.movie.action.PUSH_NOTIFY_ACTION".equals(action)) {
            if(!PushBizService.isPushOn()) {
                return;
            }
            handlePushMessage(context, msgBody);
        }else if("com.taobao.movie.action.PUSH_CLICK_ACTION".equals(action)) {
            // A tap with no body or an empty URL is dropped without any tracking.
            if(msgBody == null || TextUtils.isEmpty(msgBody.getUrl())) {
                return;
            }
            // msgId stays null when the AgooMessage extra is missing, and handleClick still gets
            // the URL.
            String msgId = null;
            if(message != null) {
                msgId = message.getMsgId();
            }
            AgooMessageHandler.handleClick(msgBody.getUrl(), msgId);
            if(!TextUtils.isEmpty(msgBody.getTag())){
                if(msgBody.getTag().startsWith("comment")){
                    ShareTrackHelper.trackEvent("Click_WriteReview");
                }else if(msgBody.getTag().startsWith("ticket")){
                    ShareTrackHelper.trackEvent("Click_WatchMovie");
                }
            }
            String event = "normalClick";
            // "is_larger" defaults to false, so only intents that set it record bigPictureClick.
            if(intent.getBooleanExtra("is_larger", false)){
                //大图模式点击消息
                event = "bigPictureClick";
            }
            ShareTrackHelper.trackClick(msgBody.getTitle(), event);
            ShareTrackHelper.trackUrl(msgBody.getUrl());
        }else if("com.taobao.movie.action.PUSH_DELETE_ACTION".equals(action)) {
            // Dismissal needs the AgooMessage ids, so it is skipped without that extra, while
            // delete tracking can still run from the body.
            if(message != null) {
                AgooFacade.dismissMessage(context, message.getMsgId(), message.getMsgTaskId());
            }
            if(msgBody != null && !TextUtils.isEmpty(msgBody.getTag())){
                if(msgBody.getTag().startsWith("comment")){
                    ShareTrackHelper.trackEvent("Delete_WriteReview");
                }else if(msgBody.getTag().startsWith("ticket")){
                    ShareTrackHelper.trackEvent("Delete_WatchMovie");
                }
            }
        }
    }

    private void handlePushMessage(Context context, MessageBody msgBody) {
        if (AndroidInstantRuntime.support($ipChange, "24576")) {
            $ipChange.ipc$dispatch("24576", new Object[]{this, context, msgBody});
            return;
        }
        if(msgBody == null) {
            return;
        }
        boolean invalidMessage = false;//是否是失效消息
        // Only tags starting with "comment" or "ticket" are filtered; empty and other tags go
        // straight to the notification.
        if(!TextUtils.isEmpty(msgBody.getTag()) && (msgBody.getTag().startsWith("comment") || msgBody.getTag().startsWith("ticket"))){
            //点评推送 + 影票（选座购票）推送
            LoginHelper.refresh();
            // These messages start as invalid and are kept only for a logged-in user whose id
            // appears in the tag.
            invalidMessage = true;
            if(LoginHelper.isLogin()){
                String tag = msgBody.getTag();
                LoginHelper.refresh();
                // The id must follow a non-digit and be followed by an underscore: for user 123,
                // "comment_123_9" matches but "comment_4123_9" does not.
                if(tag.matches(".*\\D"+LoginHelper.getUserInfo().userId+"_.*")){
                    invalidMessage = false;
                }
            }
            // Review messages whose tag is already cached as true are dropped even for the right
            // user.
            if(!invalidMessage && msgBody.getTag().startsWith("comment")){
                //本地缓存中已标记的点评消息不再展示
                invalidMessage = invalidMessage | MovieCacheSet.getInstance(MovieAppInfo.getInstance().getContext()).getBoolean(msgBody.getTag(), false);
            }
            if(invalidMessage){
                AppLogger.d(TAG, "doNotPush=" + invalidMessage);
                return;
            }else{
                if(!TextUtils.isEmpty(msgBody.getTag())){
                    if(msgBody.getTag().startsWith("comment")){
                        ShareTrackHelper.trackEvent("Popup_WriteReview");
                    }else if(msgBody.getTag().startsWith("ticket")){
                        ShareTrackHelper.trackEvent("Popup_WatchMovie");
                    }
                }
            }
        }
        AppLogger.d(TAG, "handleLocalAlarm notify");
        //通知栏展示
        AgooMessageHandler.showNotification(context, null, msgBody);
    }

    private static transient IpChange $ipChange;
}
