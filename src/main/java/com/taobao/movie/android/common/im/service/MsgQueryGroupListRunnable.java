/*
 * Fetches the user's group list from the server and, if that fails, falls back to groups stored in
 * the local database. After the request the worker waits for the listener, then reads isSuccess to
 * choose a path. On success the list is dispatched, users from all groups are de-duplicated and
 * cached, and the stored groups are replaced. On failure, stored groups are dispatched as a
 * success when any exist; otherwise a failure is dispatched with the server's error codes.
 */
package com.taobao.movie.android.common.im.service;

import androidx.annotation.Nullable;

import com.taobao.movie.android.common.im.database.ImDbManager;
import com.taobao.movie.android.common.im.database.callback.DBQueryCallback;
import com.taobao.movie.android.common.im.database.tasks.DBDeleteAllGroupRunnable;
import com.taobao.movie.android.common.im.database.tasks.DBInsertGroupListRunnable;
import com.taobao.movie.android.common.im.database.tasks.DBInsertUserRunnable;
import com.taobao.movie.android.common.im.database.tasks.DBQueryAllGroupInfoRunnable;
import com.taobao.movie.android.integration.im.service.ImExtService;
import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImUserInfoModel;
import com.taobao.movie.android.net.listener.MtopResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.ImGroupApi;
import unnamed.ImServiceImpl;

/**
 * 群列表
 *
 */
public class MsgQueryGroupListRunnable extends ImWorkRunnable {

    /**
     * request msgs
     */
    ImExtService imExtService = new ImServiceImpl();
    /**
     * Written by the listener before doThreadNotify and read only after doThreadWait in
     * doGetGroupListMsgs.
     */
    boolean isSuccess = false;
    int localResultCode;
    int localReturnCode;
    String localReturnMessage;

    private LinkedList<ImGroupInfoModel> groupMsgs = new LinkedList<ImGroupInfoModel>();
    /***加载更多推送数据结果*/
    private List<ImGroupInfoModel> mtopResult = new LinkedList<ImGroupInfoModel>();
    /***加载db群数据*/
    private List<ImGroupInfoModel> queryResult = new LinkedList<ImGroupInfoModel>();

    /***
     * 获取聊天消息
     */
    MtopResultListener<List<ImGroupInfoModel>> msgListener = new MtopResultListener<List<ImGroupInfoModel>>() {
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onFail(int stage, int errCode, String errMsg) {
            isSuccess = false;
            localResultCode = stage;
            localReturnCode = errCode;
            localReturnMessage = errMsg;
            doThreadNotify();
        }

        @Override
        public void onSuccess(@Nullable List<ImGroupInfoModel> response) {
            isSuccess = true;
            // May be null; the success path then dispatches null and clears the stored groups.
            mtopResult = response;
            doThreadNotify();
        }

        @Override
        public void hitCache(boolean success, @Nullable List<ImGroupInfoModel> data) {
        }
    };

    public void doGetGroupListMsgs() {
        imExtService.getMyGroupList(this.hashCode(), msgListener);
        doThreadWait();
        if (isSuccess) {
            doMtopDataCallback();
        } else {
            loadDBData();
        }
    }

    /****
     * 加载Mtop数据
     */
    private void doMtopDataCallback() {
        //回调
        ImMsgServiceImpl.getInstance().dispatchGroupListSuccess(mtopResult);
        //为空时
        if (CollectionUtils.isEmpty(mtopResult)) {
            //删除所有数据
            ImDbManager.getInstance().submit(new DBDeleteAllGroupRunnable());
            // An empty or null list still counts as a success: stored groups are deleted and no
            // users are cached.
            return;
        }
        //缓存人员列表
        HashMap<String, ImUserInfoModel> userInfoModels = new HashMap<>();
        // Users are keyed by mixUserId, so someone in several groups is kept once, and the entry
        // from the later group wins.
        for (ImGroupInfoModel info : mtopResult) {
            for (ImUserInfoModel userInfoModel : info.getUsers()) {
                userInfoModels.put(userInfoModel.mixUserId, userInfoModel);
            }
        }
        List<ImUserInfoModel> msgUsers = new ArrayList<>();
        for (String key : userInfoModels.keySet()) {
            msgUsers.add(userInfoModels.get(key));
        }
        ImMsgServiceImpl.getInstance().cacheUserInfos(msgUsers);
        //重新插入mtop取回来的数据
        if (!ImDbManager.getInstance().submit(new DBDeleteAllGroupRunnable())) {
            ImGroupApi.hasGroups = false;
        } else {
            ImDbManager.getInstance().submit(new DBInsertGroupListRunnable(mtopResult, null));
            ImDbManager.getInstance().submit(new DBInsertUserRunnable(msgUsers, null));
        }
    }

    /**
     * 加载db信息
     */
    private void loadDBData() {
        // The flag is false while MsgProviderInitRunnable is syncing messages, and in that case
        // failure is reported with the still-empty queryResult.
        if (!ImDbManager.getInstance().isReady()) {
            ImMsgServiceImpl.getInstance().dispatchGroupListFailed(
                queryResult, localResultCode,localReturnCode,localReturnMessage);
            return;
        }
        // A local callback stores the rows before releasing the worker's wait.
        DBQueryCallback groupCallback = new DBQueryCallback<ImGroupInfoModel>() {
            @Override
            public void onQueryResult(List<ImGroupInfoModel> results) {
                queryResult = results;
                doThreadNotify();
            }
        };
        //查找所有
        if (ImDbManager.getInstance().submit(new DBQueryAllGroupInfoRunnable(groupCallback))) {
            // Waits only when the query was accepted; otherwise queryResult stays empty and
            // failure is dispatched.
            doThreadWait();
        }
        if (!CollectionUtils.isEmpty(queryResult)) {
            ImMsgServiceImpl.getInstance().dispatchGroupListSuccess(queryResult);
        } else {
            ImMsgServiceImpl.getInstance().dispatchGroupListFailed(
                queryResult, localResultCode,localReturnCode,localReturnMessage);
        }
    }

    @Override
    public void doWork() {
        doGetGroupListMsgs();
    }
}
