/*
 * Contract for a share menu that can be shown or hidden, whose callback answers a share start with
 * a boolean, supplies ShareContent per channel, and hears completion or failure.
 */
package com.renterix.mobile.common.share.widget;

import com.renterix.mobile.common.share.ShareContent;
import com.renterix.mobile.common.share.ShareException;

public interface ShareMenu {
    /**
     * Interface fields are implicitly public static final, so this sixteen-character digit string
     * is one shared constant.
     */
    String hexString = "0123456789ABCDEF";

    void setChannels(String channels);

    void setMenuCallback(MenuCallback callback);

    void setUTPageName(String utPageName);

    void doSingleChannelShare(int channelId);

    void show();

    void hide();

    interface MenuCallback {
        boolean shareStart(int channelId);

        void shareComplete(int channelId);

        void shareException(int channelId, ShareException exception);

        ShareContent getShareInfo(int channelId);
    }

}
