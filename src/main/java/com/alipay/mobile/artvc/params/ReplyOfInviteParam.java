/*
 * Caller-side reply to an invitation. The constructor turns audio and video on and sets timeout to
 * 60.
 */
package com.alipay.mobile.artvc.params;

import com.alibaba.fastjson.JSON;

public class ReplyOfInviteParam {

    /**
     * The reply codes are 0, 1, 2 and 4, and no code 3 is declared. An unset reply field stays 0,
     * which equals REPLY_ACCEPT.
     */
    public final static int REPLY_ACCEPT    = 0;
    public final static int REPLY_OFFLINE   = 1;
    public final static int REPLY_REFUSE    = 2;
    public final static int REPLY_TIMEOUT   = 4; //主叫侧超时,用户不需要触发

    public String        bizName;
    public String        subBiz;
    public String        uid;
    public String        roomId;
    public String        inviterUid;
    public int           reply;             //回复意愿,接听参考 REPLY_ACCEPT
    public String        inviteTaskId;      //任务ID,用于验证请求
    public boolean       enableAudio;       //是否开启音频
    public boolean       enableVideo;       //是否开启视频
    public int           timeout;           //接听加房间最大的超时时间
    public JSON          bizExtendInfo;

    public ReplyOfInviteParam(){
        enableAudio = true;
        enableVideo = true;
        timeout = 60;
    }

    /**
     * Unlike the response classes, every field is appended by string concatenation, so null
     * fields, bizExtendInfo included, print as null instead of throwing.
     */
    @Override
    public String toString() {
        return "ReplyOfInviteParam{" +
                "bizName='" + bizName + '\'' +
                ", subBiz='" + subBiz + '\'' +
                ", uid='" + uid + '\'' +
                ", roomId='" + roomId + '\'' +
                ", inviterUid='" + inviterUid + '\'' +
                ", reply=" + reply +
                ", inviteTaskId='" + inviteTaskId + '\'' +
                ", enableAudio=" + enableAudio +
                ", enableVideo=" + enableVideo +
                ", timeout=" + timeout +
                ", bizExtendInfo=" + bizExtendInfo +
                '}';
    }
}
