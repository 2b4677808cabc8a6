package com.taobao.taolive.sdk.model;

import com.taobao.taolive.sdk.model.common.ChatRoomInfo;
import com.taobao.taolive.sdk.model.common.VideoInfo;

/** Stand-in for the live SDK's room model: the show, its chat room and the raw detail it came from. */
public class TBLiveDataModel {
    public VideoInfo mVideoInfo;
    public ChatRoomInfo mRoomInfo;
    public String mRawData;
}
