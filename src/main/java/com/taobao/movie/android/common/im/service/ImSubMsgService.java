/*
 * Runs IM requests on a second "im-sub-msg" HandlerThread. ImMsgServiceImpl forwards group detail,
 * group list, send and group message requests here, and each becomes a runnable posted to this
 * thread. A static running flag, set by start() and cleared by release(), makes the gated methods
 * return without posting. release() also quits the thread and drops the instance, so getInstance()
 * builds a new one.
 */
package com.taobao.movie.android.common.im.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImUserInfoModel;

public class ImSubMsgService {

    /**
     * Acts on no message codes itself; all work arrives as posted runnables.
     */
    public class SubMsgHandler extends Handler {
        public SubMsgHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
        }
    }

    private static ImSubMsgService instance;
    private static boolean running = false;
    private HandlerThread workerThread;
    private Handler handler;

    private ImSubMsgService() {
        workerThread = new HandlerThread("im-sub-msg");
        workerThread.start();
        handler = new SubMsgHandler(workerThread.getLooper());
    }

    public static synchronized ImSubMsgService getInstance() {
        if (instance == null){
            instance = new ImSubMsgService();
        }
        return instance;
    }

    public void release() {
        running = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (workerThread != null) {
            workerThread.quit();
            workerThread = null;
        }

        instance = null;
    }

    /**
     * Same as queryGroupDetailWithType with type 0.
     */
    protected void queryGroupDetail(Long groupId) {
        queryGroupDetailWithType(groupId,0);
    }
    protected void queryGroupDetailWithType(Long groupId,int type) {
        if (!running){
            return;
        }
        handler.post(new MsgQueryGroupDetailRunnable(groupId,type));
    }

    protected void queryGroupList() {
        handler.post(new MsgQueryGroupListRunnable());
    }

    /**
     * Builds the outgoing group text message on the caller's thread, with the body under the
     * content key "text", sendStatue set to 1 and the cached sender info attached. It then hands
     * the message to SendGroupMsgRunnable on the worker thread.
     */
    protected void sendGroupMsg(long groupId, String toMixId, String clientMsgId, String msgBody,ImUserInfoModel userInfo) {
        if (!running){
            return;
        }
        ImMsgInfoModel imMsgInfoModel = new ImMsgInfoModel();
        imMsgInfoModel.toId = groupId;
        imMsgInfoModel.mixSendId = toMixId;
        // 群聊
        imMsgInfoModel.userType = "GROUP";
        imMsgInfoModel.time = TimeSyncer.h.i();
        imMsgInfoModel.sendSeqId = clientMsgId;
        imMsgInfoModel.type = "TEXT";
        imMsgInfoModel.sendStatue = 1;
        imMsgInfoModel.fromUserInfo = userInfo;
        imMsgInfoModel.getContent().put("text",msgBody);

        handler.post(new SendGroupMsgRunnable(imMsgInfoModel));
    }

    protected void dispatchGroupMsg(Long groupId, ImMsgInfoModel imMsg) {
        if (!running){
            return;
        }
        handler.post(new MsgProviderGroupRunnable(groupId,imMsg));
    }

    public void start() {
        running = true;
    }
}
