// Stand-in for the video anti-theft library's request parameters (com.youku.antitheftchain.interfaces): values kept for the request, which is never sent here.
package com.youku.antitheftchain.interfaces;

import android.content.Context;

/**
 * Holds the anti-theft request values, each set by its own setter; setAntiTheftChainClientType and
 * setClientType both write the same clientType field, so the later call wins.
 */
public class AntiTheftChainParam {
    private String ccode;
    private String clientIP;
    private String clientTs;
    private Context context;
    private int env;
    private int serverEnv;
    private String utid;
    private String vid;
    private AntiTheftChainClientType clientType;

    public void setCcode(String ccode) {
        this.ccode = ccode;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public void setClientTs(String clientTs) {
        this.clientTs = clientTs;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setEnv(int env) {
        this.env = env;
    }

    public void setServerEnv(int serverEnv) {
        this.serverEnv = serverEnv;
    }

    public void setUtid(String utid) {
        this.utid = utid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setAntiTheftChainClientType(AntiTheftChainClientType clientType) {
        this.clientType = clientType;
    }

    public void setClientType(AntiTheftChainClientType clientType) {
        this.clientType = clientType;
    }
}
