/*
 * Fetches the details of one chat group from the server and hands them to the message service
 * tagged with the groupId and requestCode, so the caller can match the reply. doGetGroupListMsgs
 * sends the request and blocks the worker until the listener calls doThreadNotify. On success with
 * a chatGroup, the group's movieDate is filled in, success is dispatched, and the group and its
 * users are submitted for local storage; otherwise failure is dispatched.
 */
package com.taobao.movie.android.common.im.service;

import androidx.annotation.Nullable;

import com.taobao.movie.android.common.im.database.ImDbManager;
import com.taobao.movie.android.common.im.database.tasks.DBInsertGroupRunnable;
import com.taobao.movie.android.common.im.database.tasks.DBInsertUserRunnable;
import com.taobao.movie.android.integration.im.service.ImExtService;
import com.taobao.movie.android.integration.oscar.model.GroupDetailInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModel;
import com.taobao.movie.android.net.listener.MtopResultListener;

import unnamed.ImServiceImpl;

/**
 * 群成员
 *
 */
public class MsgQueryGroupDetailRunnable extends ImWorkRunnable {

    ImExtService imExtService = new ImServiceImpl();
    int localResultCode;
    int localReturnCode;
    String localReturnMessage;
    long groupId;
    /**请求码*/
    int requestCode;

    /**
     * groupId is unboxed into a long field, so a null argument throws NullPointerException.
     */
    public MsgQueryGroupDetailRunnable(Long groupId, int requestCode) {
        this.groupId = groupId;
        this.requestCode = requestCode;
    }

    /***
     * 获取聊天消息
     */
    MtopResultListener<GroupDetailInfoModel> msgListener = new MtopResultListener<GroupDetailInfoModel>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onFail(int stage, int errCode, String errMsg) {
            doThreadNotify();
            // Error details are kept in fields. The success branch reuses them when the detail is
            // null, and there they are still 0 and null unless onFail ran earlier on this
            // instance.
            localResultCode = stage;
            localReturnCode = errCode;
            localReturnMessage = errMsg;
            ImMsgServiceImpl.getInstance().dispatchGroupDetailFailed(
                groupId, requestCode, null,localResultCode,localReturnCode,localReturnMessage);
        }

        @Override
        public void onSuccess(@Nullable GroupDetailInfoModel groupDetail) {
            doThreadNotify();
            // 回调通知给对应的消息调用方
            if (null != groupDetail && groupDetail.chatGroup != null){
                // Copies movieDate from the outer model so that the dispatched and stored group
                // carries it.
                groupDetail.chatGroup.movieDate = groupDetail.movieDate;
                ImMsgServiceImpl.getInstance().dispatchGroupDetailSuccess(
                    groupId,requestCode,groupDetail.chatGroup);
                ImDbManager.getInstance().submit(new DBInsertGroupRunnable(groupDetail.chatGroup, null));
                ImDbManager.getInstance().submit(new DBInsertUserRunnable(groupDetail.chatGroup.users, null));
            } else {
                ImMsgServiceImpl.getInstance().dispatchGroupDetailFailed(
                    groupId, requestCode, null,localResultCode,localReturnCode,localReturnMessage);
            }
        }

        @Override
        public void hitCache(boolean success, @Nullable GroupDetailInfoModel data) {

        }
    };

    public void doGetGroupListMsgs() {
        // The instance hashCode tags the request; the worker waits here until onSuccess or onFail
        // releases it.
        imExtService.getImGroupDetail(this.hashCode(), groupId, true, msgListener);
        doThreadWait();
    }

    @Override
    public void doWork() {
        doGetGroupListMsgs();
    }
}
