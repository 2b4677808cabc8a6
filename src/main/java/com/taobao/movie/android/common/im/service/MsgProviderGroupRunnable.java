/*
 * Loads a page of group chat messages near the given model's msgSeqId and hands them to
 * ImMsgServiceImpl.handleGroupMsgs. When the database is ready it queries locally first; an empty
 * or short local page falls back to an mtop fetch, whose results accumulate in groupMsgs before
 * doMtopResponse trims them and sets isTheLastMsg. Each step blocks the worker until its callback
 * calls doThreadNotify.
 */
package com.taobao.movie.android.common.im.service;

import androidx.annotation.Nullable;

import com.taobao.movie.android.common.im.database.ImDbManager;
import com.taobao.movie.android.common.im.database.callback.DBQueryCallback;
import com.taobao.movie.android.common.im.database.tasks.DBQueryGroupMsgRunnable;
import com.taobao.movie.android.integration.im.service.ImExtService;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;
import com.taobao.movie.android.net.listener.MtopResultListener;

import java.util.LinkedList;
import java.util.List;

import unnamed.ImServiceImpl;
import unnamed.ListUtils;

public class MsgProviderGroupRunnable extends ImWorkRunnable {

    /**
     * Limit for both the network page and the trimmed result, and the size at which a local page
     * counts as full.
     */
    private static final int PAGE_SIZE = 50;
    ImExtService imExtService = new ImServiceImpl();
    private long groupId;
    private ImMsgInfoModel model;
    private List<ImMsgInfoModel> groupMsgs = new LinkedList<>();
    /**
     * Result of the latest mtop call; it decides whether a short page gets isTheLastMsg 2 or 1.
     */
    private boolean isSuccess = false;

    public MsgProviderGroupRunnable(long groupId, ImMsgInfoModel model) {
        this.groupId = groupId;
        this.model = model;
    }

    @Override
    public void doWork() {
        //数据库可用时先查本地
        if (ImDbManager.getInstance().getReady()) {
            ImDbManager.getInstance().enqueue(new DBQueryGroupMsgRunnable(groupId, model.msgSeqId, msgQueryCallback));
            doThreadWait();
        } else {
            doGetGroupChatMsgs(groupId, model.msgSeqId);
        }
    }

    DBQueryCallback msgQueryCallback = new DBQueryCallback<ImMsgInfoModel>() {

        @Override
        public void onQueryResult(List<ImMsgInfoModel> list) {
            // The wait in doWork is released first; any fallback fetch below then waits inside
            // this callback.
            doThreadNotify();
            // Empty: fetch from the model's msgSeqId; fewer than 50, say 20: keep them and fetch
            // from the last one's msgSeqId; otherwise hand the local page over directly.
            if (list.size() <= 0) {
                doGetGroupChatMsgs(groupId, model.msgSeqId);
            } else if (list.size() < PAGE_SIZE) {
                groupMsgs.addAll(list);
                doGetGroupChatMsgs(groupId, groupMsgs.get(groupMsgs.size() - 1).msgSeqId);
            } else {
                ListUtils.get(list, 1).isTheLastMsg = 1;
                ImMsgServiceImpl.getInstance().handleGroupMsgs(groupId, list);
            }
        }
    };

    public void doGetGroupChatMsgs(Long beginSeq, Long endSeq) {
        // groupId, which callers pass as beginSeq, goes in the slot MsgProviderAccsRunnable leaves
        // null, and null takes the slot where that class passes its start sequence.
        imExtService.getImChatMsgs(hashCode(), beginSeq, null, endSeq, PAGE_SIZE, msgListener);
        doThreadWait();
        // Runs after the listener notifies, on success and on failure alike.
        doMtopResponse();
    }

    private void doMtopResponse() {
        if (groupMsgs.size() > 0) {
            if (groupMsgs.size() < PAGE_SIZE) {
                if (isSuccess) {
                    ListUtils.get(groupMsgs, 1).isTheLastMsg = 2;
                } else {
                    ListUtils.get(groupMsgs, 1).isTheLastMsg = 1;
                }
            } else {
                // More than PAGE_SIZE, e.g. 20 local plus 50 fetched = 70, is cut to the first 50,
                // and the picked entry gets isTheLastMsg 1.
                groupMsgs = groupMsgs.subList(0, PAGE_SIZE);
                ListUtils.get(groupMsgs, 1).isTheLastMsg = 1;
            }
        }
        // Called even when groupMsgs is empty.
        ImMsgServiceImpl.getInstance().handleGroupMsgs(groupId, groupMsgs);
    }

    MtopResultListener<List<ImMsgInfoModel>> msgListener = new MtopResultListener<List<ImMsgInfoModel>>() {

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onSuccess(@Nullable List<ImMsgInfoModel> model) {
            // Set before notifying so doMtopResponse reads it; a null list adds nothing.
            isSuccess = true;
            if (model != null) {
                groupMsgs.addAll(model);
            }
            doThreadNotify();
        }

        @Override
        public void onFail(int code, int errorCode, String msg) {
            isSuccess = false;
            doThreadNotify();
        }

        @Override
        public void hitCache(boolean hasCache, @Nullable List<ImMsgInfoModel> model) {

        }
    };

}
