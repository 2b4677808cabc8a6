// Stand-in for the video playback service's stream-info requester (com.youku.upsplayer): keeps its settings; no network here, so a request never yields stream info.
package com.youku.upsplayer;

import android.content.Context;

import com.youku.antitheftchain.interfaces.AntiTheftChainClientType;
import com.youku.antitheftchain.interfaces.AntiTheftChainParam;

public class UpsRequester {
    private final Context context;
    private String domain;
    private String appId;
    private String servicePwd;
    private AntiTheftChainClientType clientType;
    private AntiTheftChainParam antiTheftChainParam;

    public UpsRequester(Context context, Object callback) {
        this.context = context;
    }

    public void setAntiTheftChainParam(AntiTheftChainParam param) {
        this.antiTheftChainParam = param;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setServicePwd(String servicePwd) {
        this.servicePwd = servicePwd;
    }

    public void setClientType(AntiTheftChainClientType clientType) {
        this.clientType = clientType;
    }

    /** No network here: the request is dropped and no stream info arrives. */
    public void requestVideoInfo(Object request, java.util.Map<String, String> upsParams, java.util.Map<String, String> playAd, Object extraParams, Object callback) {
    }
}
