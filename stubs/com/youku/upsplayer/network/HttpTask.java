// Stand-in for the video playback service's HTTP task (com.youku.upsplayer.network): no network here, so every request reports a failed connection.
package com.youku.upsplayer.network;

import com.youku.upsplayer.data.ConnectStat;
import com.youku.upsplayer.data.GetInfoResult;
import com.youku.upsplayer.data.RequestData;

public class HttpTask implements INetworkTask {
    @Override
    public GetInfoResult getData(RequestData requestData) {
        ConnectStat stat = new ConnectStat();
        stat.url = requestData != null ? requestData.url : null;
        stat.connect_success = false;
        stat.errMsg = "no network";
        return new GetInfoResult(null, null, stat);
    }
}
