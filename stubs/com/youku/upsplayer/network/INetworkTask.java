// Stand-in for the video playback service's network task (com.youku.upsplayer.network).
package com.youku.upsplayer.network;

import com.youku.upsplayer.data.GetInfoResult;
import com.youku.upsplayer.data.RequestData;

public interface INetworkTask {
    GetInfoResult getData(RequestData requestData);
}
