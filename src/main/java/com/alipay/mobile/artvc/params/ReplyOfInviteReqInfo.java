/*
 * Reply to an invitation carrying the same identity and reply fields as ReplyOfInviteParam, minus
 * timeout and extension info. Its audio and video flags default to false.
 */
package com.alipay.mobile.artvc.params;

public class ReplyOfInviteReqInfo  {
/**
 * 无论接听、拒绝、忙碌等行为，都需调用invite回复接口
 */

    public String        bizName;
    public String        subBiz;
    public String        uid;
    public String        roomId;
    public String        inviterUid;
    public int           reply;                 //回复意愿,接听参考 ReplyOfInviteParam.REPLY_ACCEPT
    public String        inviteTaskId;         //任务ID,用于验证请求
    public boolean       audioEnable;          //是否开启音频
    public boolean       videoEnable;          //是否开启视频
}
