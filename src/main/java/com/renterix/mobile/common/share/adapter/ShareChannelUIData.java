/*
 * Serializable holder for one share channel's id, icon resource and display title.
 */
package com.renterix.mobile.common.share.adapter;

import java.io.Serializable;

public class ShareChannelUIData implements Serializable {
    public int channelId;
    public int channelIconRes;
    public String channelTitle;

    /**
     * The icon argument is stored in channelIconRes, and no argument is checked.
     */
    public ShareChannelUIData(int channelId, int channleIcon, String channelTitle) {
        super();
        this.channelId = channelId;
        this.channelIconRes = channleIcon;
        this.channelTitle = channelTitle;
    }
}
