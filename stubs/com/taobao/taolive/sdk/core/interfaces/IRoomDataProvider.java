package com.taobao.taolive.sdk.core.interfaces;

import com.taobao.taolive.sdk.model.common.ChatRoomInfo;

/** Stand-in for the live SDK's chat room data source (the room's counts). */
public interface IRoomDataProvider {
    interface IGetChatRoomInfoListener {
        void onGetChatRoomInfoSuccess(ChatRoomInfo info);

        void onGetChatRoomInfoFail();
    }
}
