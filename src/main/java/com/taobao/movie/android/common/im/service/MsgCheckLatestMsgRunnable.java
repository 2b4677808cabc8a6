/*
 * Worker that brings the local message store up to date with the server in one blocking pass on
 * its own thread. It reads the newest stored message for a starting sequence id, fetches up to 500
 * messages, drops a trailing run below that id, inserts the rest, re-marks the first and, for a
 * full page, the last inserted message, then passes the last one to ImMsgNotifier and acknowledges
 * its sequence id. Each asynchronous step stores its result in a field from a callback and calls
 * doThreadNotify; the worker reads that field only after doThreadWait returns. The database insert
 * channel is paused when the fetch starts.
 */
package com.taobao.movie.android.common.im.service;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.im.database.ImDbManager;
import com.taobao.movie.android.common.im.database.callback.DBInsertCallback;
import com.taobao.movie.android.common.im.database.callback.DBQueryCallback;
import com.taobao.movie.android.common.im.database.tasks.DBInsertMsgRunnable;
import com.taobao.movie.android.common.im.database.tasks.DBQueryLatestMsgRunnable;
import com.taobao.movie.android.integration.im.service.ImExtService;
import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImUserInfoModel;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;

import java.util.ArrayList;
import java.util.List;

import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.ImMsgNotifier;
import unnamed.ImServiceImpl;
import unnamed.ListUtils;

public class MsgCheckLatestMsgRunnable extends ImWorkRunnable {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Page size for the fetch; an insert result of exactly this size also gets its last entry
     * re-marked.
     */
    private static final int PAGE_SIZE = 500;
    ImExtService imExtService = new ImServiceImpl();


    /**
     * Accumulates every inserted result; notifyInitComplete reads its last entry.
     */
    ArrayList<ImMsgInfoModel> msgInfoModels = new ArrayList<>();
    List<ImMsgInfoModel> queryResultInfoModels = new ArrayList<>();
    /**
     * Starting sequence id taken from the newest stored message; 0 turns off the filter in
     * doListenerCallBackWork.
     */
    long lastSerId = 0;


    /**
     * userQueryCallback and groupQueryCallback signal first and cache afterwards, so a thread
     * waiting on them may resume before the cache holds the result.
     */
    DBQueryCallback userQueryCallback = new DBQueryCallback<ImUserInfoModel>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onQueryResult(List<ImUserInfoModel> result) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, result});
                return;
            }
            doThreadNotify();
            ImMsgServiceImpl.getInstance().cacheUserInfos(result);
        }
    };

    DBQueryCallback groupQueryCallback = new DBQueryCallback<ImGroupInfoModel>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onQueryResult(List<ImGroupInfoModel> result) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, result});
                return;
            }
            doThreadNotify();
            ImMsgServiceImpl.getInstance().cacheGroupInfos(result);
        }
    };

    DBQueryCallback msgQueryCallback = new DBQueryCallback<ImMsgInfoModel>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onQueryResult(List<ImMsgInfoModel> result) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, result});
                return;
            }
            // The list is stored before the signal so the worker sees it as soon as doThreadWait
            // returns.
            queryResultInfoModels = result;
            doThreadNotify();
        }
    };

    List<ImMsgInfoModel> imMsgResponse;
    MtopResultListener<List<ImMsgInfoModel>> msgListener = new MtopResultListener<List<ImMsgInfoModel>>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
            }
        }

        @Override
        public void hitCache(boolean isFromCache, @Nullable List<ImMsgInfoModel> data) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, isFromCache, data});
            }
        }

        @Override
        public void onSuccess(@Nullable List<ImMsgInfoModel> data) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, data});
                return;
            }
            imMsgResponse = data;
            doThreadNotify();
        }

        @Override
        public void onFail(int code, int bizErrorCode, String msg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, code, bizErrorCode, msg});
                return;
            }
            // A failed fetch leaves null, which the filter treats like an empty response.
            imMsgResponse = null;
            doThreadNotify();
        }
    };

    List<ImMsgInfoModel> insertReslut;
    DBInsertCallback insertCallback = new DBInsertCallback<ImMsgInfoModel>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onMsgListInserted(List<ImMsgInfoModel> insertMsgModels, List<ImMsgInfoModel> resultList) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, insertMsgModels, resultList});
                return;
            }
            // Only resultList is kept; insertMsgModels is not read.
            insertReslut = resultList;
            doThreadNotify();
        }
    };

    private void doInsertMsgListener() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Nothing inserted means nothing to mark, publish or acknowledge, and ImSyncManager is not
        // stopped from this method.
        if (CollectionUtils.isEmpty(insertReslut)) {
            return;
        }

        // The re-marked entries go through a second insert with no callback, so the worker does
        // not wait for it. Example: 500 inserted gives two entries, the first with blockState 2
        // and the last with 1; 120 inserted gives only the first.
        ArrayList<ImMsgInfoModel> array = new ArrayList<>();
        insertReslut.get(0).blockState = 2;
        array.add(insertReslut.get(0));
        //插入的是满页数据时，同时标记最后一条
        if (insertReslut.size() == PAGE_SIZE) {
            ((ImMsgInfoModel) ListUtils.getFromEnd(insertReslut, 1)).blockState = 1;
            array.add((ImMsgInfoModel) ListUtils.getFromEnd(insertReslut, 1));
        }

        //插入最新的一条消息
        ImDbManager.getInstance().enqueue(new DBInsertMsgRunnable(array, null));

        msgInfoModels.addAll(insertReslut);


        // notifyInitComplete must run before the ack because it sets lastSeqId to the last
        // inserted entry's userSeqId, which the ack then sends.
        notifyInitComplete();
        imExtService.ackChatMessage(hashCode(), ImMsgServiceImpl.getInstance().lastSeqId, new MtopResultSimpleListener<Boolean>() {
        });
        ImSyncManager.getInstance().stop();
    }


    private void doListenerCallBackWork() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        //做一些数据过滤
        if (CollectionUtils.isEmpty(imMsgResponse) || imMsgResponse.size() == 1) {
            // An empty, null or single-entry response stops ImSyncManager; returning ends only the
            // filtering, and doGetChatMsgs still goes on to enqueue the insert.
            ImSyncManager.getInstance().stop();
            return;
        }

        if (lastSerId > 0) {
            // Scans from the end, removing entries whose userSeqId is below lastSerId and stopping
            // at the first that is not. Example: lastSerId 10 and ids 12, 11, 9, 8 leave 12, 11.
            for (int i = imMsgResponse.size() - 1; i >= 0; i--) {
                ImMsgInfoModel responseInfoModel = imMsgResponse.get(i);
                if (responseInfoModel.userSeqId < lastSerId) {
                    imMsgResponse.remove(i);
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Each doThreadWait pairs with one callback, msgListener for the fetch and insertCallback for
     * the insert; a step that never calls back leaves this thread blocked.
     */
    public void doGetChatMsgs(Long lastSeqId, Long receiverSeqId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, lastSeqId, receiverSeqId});
            return;
        }
        ImDbManager.getInstance().setReady(false);//暂停数据库插入通道
        //拉取消息,过滤,插入
        imExtService.getImChatMsgs(hashCode(), null, lastSeqId, receiverSeqId, PAGE_SIZE, msgListener);
        doThreadWait();
        doListenerCallBackWork();
        // imMsgResponse can be null or empty here when the fetch failed or returned nothing.
        ImDbManager.getInstance().enqueue(new DBInsertMsgRunnable(imMsgResponse, insertCallback));
        doThreadWait();
        doInsertMsgListener();
    }

    @Override
    public void doWork() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        boolean success = false;
        //获取数据库里最新的ID
        success = ImDbManager.getInstance().enqueue(new DBQueryLatestMsgRunnable(msgQueryCallback));
        // When the query could not be enqueued the worker returns instead of waiting for a
        // callback from it.
        if (!success) {
            return;
        }
        doThreadWait();
        if (!CollectionUtils.isEmpty(queryResultInfoModels)) {
            // Only the first row is read; a null userSeqId becomes 0, which is still passed to the
            // fetch as 0 while the filter stays off.
            lastSerId = queryResultInfoModels.get(0).userSeqId == null ? 0 : queryResultInfoModels.get(0).userSeqId;
            ImMsgServiceImpl.getInstance().lastSeqId = lastSerId;
            doGetChatMsgs(lastSerId, null);
        } else {
            // An empty store fetches with no starting id.
            doGetChatMsgs(null, null);
        }
    }


    public void notifyInitComplete() {//消息准备好了
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // The last entry of msgInfoModels supplies the new lastSeqId and is the one handed to
        // ImMsgNotifier.
        if (!CollectionUtils.isEmpty(msgInfoModels)) {
            ImMsgServiceImpl.getInstance().lastSeqId = ((ImMsgInfoModel) ListUtils.getFromEnd(msgInfoModels, 1)).userSeqId;
            ImMsgNotifier.getInstance().notifyMsgReceived((ImMsgInfoModel) ListUtils.getFromEnd(msgInfoModels, 1));
        }
    }
}
