package com.taobao.taolive.sdk.core.interfaces;

import com.taobao.taolive.sdk.model.common.UserAvatar;
import com.taobao.taolive.sdk.model.common.VideoInfo;

import java.util.ArrayList;

/** Stand-in for the live SDK's data source of a live show (its detail and viewers). */
public interface ILiveDataProvider {
    void getVideoInfo(String feedId, String userId, IGetVideoInfoListener listener);

    void destroy();

    interface IGetVideoInfoListener {
        void onGetVideoInfoSuccess(VideoInfo videoInfo, String rawData);

        void onGetVideoInfoFail(String msg);
    }

    interface IGetChatRoomUsersListener {
        void onGetChatRoomUsersSuccess(ArrayList<UserAvatar> users);

        void onGetChatRoomUsersFail();
    }
}
