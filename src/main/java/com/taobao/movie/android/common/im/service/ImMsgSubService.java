/*
 * Runs the network-facing half of the IM service on a second HandlerThread named "im-sub-msg".
 * ImMsgProviderService calls its protected methods, which wrap each request in a runnable and post
 * it to this thread. A static started flag, set by start3 and cleared by release, gates most
 * requests. release quits the thread and drops the singleton so the next getInstance creates a new
 * one.
 */
package com.taobao.movie.android.common.im.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImUserInfoModel;
import com.taobao.movie.shawshank.time.TimeSyncer;

public class ImMsgSubService {
    private static transient IpChange $ipChange;
    private static ImMsgSubService instance = null;
    private HandlerThread workThread;
    private Handler workHandler;
    /**
     * Static, so a new instance made after release stays inactive until start3 is called again.
     */
    private static boolean started = false;

    private ImMsgSubService(){
        workThread = new HandlerThread("im-sub-msg");
        // 起一个工作线程
        workThread.start();
        workHandler = new WorkHandler(workThread.getLooper());
    }

    /**
     * Cancels all pending runnables before quitting the thread; a reference held to the released
     * instance then has a null workHandler.
     */
    public void release(){
        IpChange ipChange = ImMsgSubService.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "150863132")) {
            ipChange.ipc$dispatch("150863132", new Object[]{this});
            return;
        }
        started = false;
        // 退出工作线程
        if (workHandler != null) {
            workHandler.removeCallbacksAndMessages(null);
            workHandler = null;
        }
        if (workThread != null) {
            workThread.quit();
            workThread = null;
        }
        instance = null;
    }


    /**
     * Builds an outgoing GROUP message of type TEXT, stamped with TimeSyncer time, with the text
     * under the content key text and sendStatue 1, then posts SendGroupMsgRunnable to this thread.
     * Calls made before start3 are dropped.
     */
    protected void sendGroupMsg(long groupId, String sender, String sendID, String msgTxt, ImUserInfoModel fromUserInfo) {
        IpChange ipChange = ImMsgSubService.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "296983332")) {
            ipChange.ipc$dispatch("296983332", new Object[]{this, groupId, sender, sendID, msgTxt, fromUserInfo});
            return;
        }
        // 在线
        if (!started) {
            return;
        }
        ImMsgInfoModel msgInfo = new ImMsgInfoModel();
        msgInfo.toId = groupId;
        msgInfo.mixSendId = sender;
        msgInfo.userType = "GROUP";
        msgInfo.time = TimeSyncer.getCurrentTime();
        msgInfo.sendSeqId = sendID;
        msgInfo.type = "TEXT";
        msgInfo.sendStatue = 1;
        msgInfo.fromUserInfo = fromUserInfo;
        msgInfo.getContent().put("text", msgTxt);
        // 启动消息发送
        workHandler.post(new SendGroupMsgRunnable(msgInfo));
    }

    public void start3() {
        IpChange ipChange = ImMsgSubService.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "324015140")) {
            ipChange.ipc$dispatch("324015140", new Object[]{this});
            return;
        }
        started = true;
    }

    protected void queryGroupDetail(Long groupId) {
        IpChange ipChange = ImMsgSubService.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2095696341")) {
            ipChange.ipc$dispatch("-2095696341", new Object[]{this, groupId});
            return;
        }
        // Type 0 is the default detail type passed on to the typed query.
        this.queryGroupDetailByType(groupId, 0);
    }

    protected void queryGroupDetailByType(Long groupId, int type){

        IpChange ipChange = ImMsgSubService.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-542047688")) {
            ipChange.ipc$dispatch("-542047688", new Object[]{this, groupId, type});
            return;
        }
        // 在线
        if (!started) {
            return;
        }
        workHandler.post(new MsgQueryGroupDetailRunnable(groupId, type));
    }

    /**
     * The only request here that skips the started check, so it is queued as long as the thread
     * exists.
     */
    protected void queryGroupList() {
        IpChange ipChange = ImMsgSubService.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1181763457")) {
            ipChange.ipc$dispatch("-1181763457", new Object[]{this});
            return;
        }
        workHandler.post(new MsgQueryGroupListRunnable());
    }

    protected void postGroupMsg(Long gid, ImMsgInfoModel lastMsgInfo) {
        IpChange ipChange = ImMsgSubService.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "98342951")) {
            ipChange.ipc$dispatch("98342951", new Object[]{this, gid, lastMsgInfo});
            return;
        }
        if (!started) {
            return;
        }
        workHandler.post(new MsgProviderGroupRunnable(gid, lastMsgInfo));
    }

    public static synchronized ImMsgSubService getInstance() {
        IpChange ipChange = ImMsgSubService.$ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2118875579")) {
            return (ImMsgSubService) ipChange.ipc$dispatch("2118875579", new Object[0]);

        }
        if (instance == null) {
            instance = new ImMsgSubService();
        }
        return instance;
    }

    ///////////////////////////HandlerThread Run In////////////////////////
    public class WorkHandler extends Handler {
        private static transient IpChange $ipChange;

        public WorkHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            IpChange ipChange = WorkHandler.$ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-192279563")) {
                ipChange.ipc$dispatch("-192279563", new Object[]{this, msg});
                return;
            }
            super.handleMessage(msg);
        }
    }
    ///////////////////////////HandlerThread Run In////////////////////////
}
