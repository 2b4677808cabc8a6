/*
 * Contract for a share menu set up with a channel string and a two-line layout flag, plus a
 * callback told the id when a share starts.
 */
package com.renterix.mobile.common.share.widget;

public interface IShareMenu {
    void setChannels(String channels);

    void separateToTwoLines(boolean separateToTwoLines);

    void setMenuCallback(MenuCallback callback);

    void doSingleChannelShare(int channelId);

    interface MenuCallback {
        void shareStart(int id);
    }
}
