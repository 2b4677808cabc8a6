package com.youku.playerservice.axp.playinfo;

import com.youku.playerservice.axp.item.PlayItem;

/**
 * Stand-in: what the player knows of the current video (item and play-info answer).
 */
public class PlayInfo {
    private PlayItem playItem;
    private PlayInfoResponse playInfoResponse;

    public PlayItem getPlayItem() {
        return playItem;
    }

    public void setPlayItem(PlayItem playItem) {
        this.playItem = playItem;
    }

    public PlayInfoResponse getPlayInfoResponse() {
        return playInfoResponse;
    }

    public void setPlayInfoResponse(PlayInfoResponse playInfoResponse) {
        this.playInfoResponse = playInfoResponse;
    }
}
