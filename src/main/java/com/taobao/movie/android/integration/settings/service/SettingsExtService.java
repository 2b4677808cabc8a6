/*
 * Abstract contract for sending user feedback on top of ShawshankManager. The implementation gets
 * the feedback content, contact details and click data, and reports the outcome to a FeedbackInfo
 * listener.
 */
package com.taobao.movie.android.integration.settings.service;

import com.taobao.movie.android.integration.settings.facade.FeedbackInfo;
import com.taobao.movie.android.net.listener.MtopResultListener;

import unnamed.ShawshankManager;

public abstract class SettingsExtService extends ShawshankManager {

    /**
     * sendFeedback has no requestType parameter, so any use of this constant stays inside
     * implementations.
     */
    protected static final int SETTINGS_TYPE_SEND_FEEDBACK = 1;

    public abstract void sendFeedback(String userId, String username, String content, String pic, String phone,
                                             String email, int clickId, String clickName,
                                             boolean bShowUserInfo, MtopResultListener<FeedbackInfo> listener);

}
