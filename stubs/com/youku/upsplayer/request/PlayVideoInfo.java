// Stand-in for the video playback service's request parameters (com.youku.upsplayer.request).
package com.youku.upsplayer.request;

public class PlayVideoInfo {
    public String app_ver;
    public String audiolang;
    public String brand;
    public String ccode;
    public String client_ip;
    public String client_ts;
    public String compress;
    public String d_type;
    public String drm_type;
    public String encryptR_client;
    public String h265;
    public String key_index;
    public String language;
    public String mac;
    public String media_type;
    public String network;
    public String os_ver;
    public String password;
    public String point;
    public String psid;
    public String ptoken;
    public String qxd;
    public String show_videoseq;
    public String showid;
    public String src;
    public String stoken;
    public String tq;
    public String upsInterfaceVersion;
    public String utid;
    public String vid;
    public String yktk;
    public String requestType;
    public boolean skipAd;

    public PlayVideoInfo setVid(String vid) {
        this.vid = vid;
        return this;
    }

    public PlayVideoInfo setSkipAd(boolean skipAd) {
        this.skipAd = skipAd;
        return this;
    }

    public PlayVideoInfo setRequestType(String requestType) {
        this.requestType = requestType;
        return this;
    }
}
