/*
 * Invite request whose constructor stamps inviteTaskId from a counter shared by all instances.
 */
package com.alipay.mobile.artvc.params;

import com.alibaba.fastjson.JSON;

public class InviteReqInfo {

    public String        inviteTaskId;
    public String        inviteeUid;
    public String        sessionId;
    public int           channelType;
    public boolean       audioEnable;
    public boolean       videoEnable;
    public JSON         extraInfo;

    /**
     * Seeded with wall-clock milliseconds at class load. getTaskId increments before returning, so
     * seed 1000 yields "1001" then "1002".
     */
    private static long  currentTime = System.currentTimeMillis();

    /**
     * Synchronized so that concurrent constructors never receive the same id.
     */
    private static synchronized String getTaskId()
    {
        currentTime++;
        return currentTime + "";
    }

    public InviteReqInfo()
    {
        this.inviteTaskId = getTaskId();
    }

}
