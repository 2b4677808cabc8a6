package com.alibaba.pictures.share.common.ui.widget;

import com.alibaba.pictures.share.common.share.ShareContent;
import com.alibaba.pictures.share.common.share.ShareException;

/**
 * A view that lists share channels and starts a share on a tapped channel.
 */
public interface ShareMenu {

    /** channels: one hex digit a channel code. */
    void setChannels(String channels);

    void setMenuCallback(MenuCallback callback);

    void setUTPageName(String page);

    void doSingleChannelShare(int channelValue);

    void show();

    void hide();

    interface MenuCallback {

        /** Called before a share; false cancels it and no share info is requested. */
        boolean shareStart(int channelValue);

        ShareContent getShareInfo(int channelValue);

        void shareComplete(int channelValue);

        void shareException(int channelValue, ShareException exception);
    }
}
