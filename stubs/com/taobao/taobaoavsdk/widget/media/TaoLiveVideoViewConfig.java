package com.taobao.taobaoavsdk.widget.media;

/** Stand-in for the player SDK's set-up of a video view (the business code and viewer it plays for). */
public class TaoLiveVideoViewConfig {
    public String bizCode;
    public String userId;

    public TaoLiveVideoViewConfig(String bizCode) {
        this.bizCode = bizCode;
    }

    public TaoLiveVideoViewConfig(String bizCode, String userId) {
        this.bizCode = bizCode;
        this.userId = userId;
    }
}
