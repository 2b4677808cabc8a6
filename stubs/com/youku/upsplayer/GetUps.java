// Stand-in for the video playback service's stream-info request (com.youku.upsplayer): asks its network task, which answers a failed connection, and reports on the main looper.
package com.youku.upsplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.youku.upsplayer.data.GetInfoResult;
import com.youku.upsplayer.data.RequestData;
import com.youku.upsplayer.network.INetworkTask;
import com.youku.upsplayer.request.NetworkParameter;
import com.youku.upsplayer.request.PlayVideoInfo;

import java.util.Map;

/**
 * Asks the network task, on the calling thread, for the host plus "?vid=" and the video id, then
 * posts only the result's connection status to the callback on the main looper; returns true.
 */
public class GetUps {
    private final Context context;
    private final INetworkTask task;

    public GetUps(Context context, INetworkTask task) {
        this.context = context;
        this.task = task;
    }

    private int upsType;
    private com.youku.antitheftchain.interfaces.AntiTheftChainParam antiTheftChainParam;

    private String host;
    private String reqHost;

    public void setHost(String host) {
        this.host = host;
    }

    public void setReqHost(String reqHost) {
        this.reqHost = reqHost;
    }

    public void setReqIp(String reqIp) {
    }

    public void setUpsType(int upsType) {
        this.upsType = upsType;
    }

    public void setAntiTheftChainParam(com.youku.antitheftchain.interfaces.AntiTheftChainParam param) {
        this.antiTheftChainParam = param;
    }

    public boolean getUrlInfo(PlayVideoInfo playVideoInfo, Map<String, String> params, NetworkParameter parameter, final IVideoInfoCallBack callBack) {
        final RequestData requestData = new RequestData();
        requestData.url = playVideoInfo != null ? host + "?vid=" + playVideoInfo.vid : null;
        final GetInfoResult result = task.getData(requestData);
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callBack.onGetVideoInfoResult(null, result.connectStat);
                }
            });
        }
        return true;
    }
}
