// Stand-in for the video playback service's stream-info data (com.youku.upsplayer.module): filled only from a stream-info answer, which never comes here.
package com.youku.upsplayer.module;

public class AntiTheftLogInfo {
    public String ccode;
    public String ckey;
    public String clientId;
    public String clientIp;
    public String errorMsg;
    public boolean hasError;
    public String psid;
    public String title;
    public String uid;
    public String utdid;
    public String vip;
}
