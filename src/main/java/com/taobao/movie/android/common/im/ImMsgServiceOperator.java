/*
 * Operations of the IM message service: loading groups, group details and messages, sending, user
 * lookup, and registering listeners per group or for all groups. Apart from getUserInfo every
 * method returns void, so callers get results from the callbacks of ImGroupMsgNotifyListener and
 * ImAllMsgNotifyListener.
 */
package com.taobao.movie.android.common.im;

import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImUserInfoModel;

public interface ImMsgServiceOperator {

    public void getGroupList();

    public void getGroupDetail(Long groupId);

    /**
     * The int tag mirrors the tag argument of ImAllMsgNotifyListener's detail callbacks.
     */
    public void getGroupDetail(Long groupId, int tag);

    public void clearGroupInfo(long groupId);

    public void getMsgsByGroup(Long groupId, ImMsgInfoModel lastMsgModel);
    /***
     @param groupId 聊天组ID
     @param content 消息内容
     @param key 用来过滤重复消息用
     @param scm JsonStr形式的scm
     */
    public void sendMsg(long groupId, String content, String key, String scm);

    public ImUserInfoModel getUserInfo(String loginId);

    public void registerMsgNotifyByGroupListener(Long groupId, ImGroupMsgNotifyListener notifyListener);

    /**
     * 一定需要对应的在Destroy中进行反注册操作
     */
    public void unregisterMsgNotifyByGroupListener(Long groupId, ImGroupMsgNotifyListener notifyListener);

    /**
     * The names do not pair up: this registration is undone by unregisterGroupMsgNotifyListener,
     * not by unregisterMsgNotifyByGroupListener.
     */
    public void registerMsgNotifyByListener(ImAllMsgNotifyListener notifyListener);

    /**
     * 一定需要对应的在Destroy中进行反注册操作
     */
    public void unregisterGroupMsgNotifyListener(ImAllMsgNotifyListener notifyListener);
}
