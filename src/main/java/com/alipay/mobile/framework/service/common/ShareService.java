/*
 * Share service contract: implementations share content silently to a given channel or through a
 * share dialog, report UI events through notifyShareEvent, and tell a registered listener per
 * channel whether a share completed, failed or was cancelled.
 */
package com.alipay.mobile.framework.service.common;

import android.os.Bundle;

import com.alipay.mobile.framework.service.CommonService;
import com.renterix.mobile.common.share.ShareContent;
import com.renterix.mobile.common.share.ShareException;

/**
 * One-key share service
 *
 */
public abstract class ShareService extends CommonService {
    
    /**
     * Distinct event codes 1 to 7 for the eventType of notifyShareEvent, covering finish and
     * cancel of the share selection, weibo edit and weibo auth, plus an auth error.
     */
    public static final int EVENT_TYPE_FINISH_SHARE_SELECT = 1;
    public static final int EVENT_TYPE_FINISH_WEIBO_EDIT = 2;
    public static final int EVENT_TYPE_FINISH_WEIBO_AUTH = 3;
    public static final int EVENT_TYPE_CANCLE_SHARE_SELECT = 4;
    public static final int EVENT_TYPE_CANCLE_WEIBO_EDIT = 5;
    public static final int EVENT_TYPE_CANCLE_WEIBO_AUTH = 6;
    public static final int EVENT_TYPE_AUTH_ERROR = 7;
    
    /**
     * Each callback receives the channel the share was sent to.
     */
    public interface ShareActionListener {
        public abstract void onComplete(int channel);
        public abstract void onException(int channel, ShareException exception);
        public abstract void onCancel(int channel);
    }
    
    /**
     * 静默分享
     *
     * @param shareContent
     * @param channel
     */
    public abstract void silentShare(ShareContent shareContent, int channel);

    /**
     * 显示分享弹出框
     *
     * @param shareContent 
     * @param from
     */
    public abstract void oneKeyshare(ShareContent shareContent, int from);
    
    public abstract void notifyShareEvent(int eventType, int channel, Bundle extras);
    
    
    /**
     * 设置分享回调函数
     *
     * @param actionListener
     */
    public abstract void setShareActionListener(ShareActionListener actionListener);
    
}
