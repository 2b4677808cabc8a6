// Stand-in for the video playback service's stream-info data (com.youku.upsplayer.module): filled only from a stream-info answer, which never comes here.
package com.youku.upsplayer.module;

public class UtAntiTheaftBean {
    public String ccode;
    public String ckey;
    public String ckeyErrorMsg;
    public String clientid;
    public boolean isCkeyError;
    public String psid;
    public String title;
    public String uid;
    public String upsClientNetip;
    public String utid;
    public String vip;
}
