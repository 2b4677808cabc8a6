/*
 * Loads the locally stored users and groups into the message service and then syncs new chat
 * messages from the server, all on one worker thread. doWork runs three database queries in turn,
 * takes the user sequence id of the latest stored message, and passes it to doGetChatMsgs.
 * doGetChatMsgs requests up to 500 messages and trims those older than that id. It stores them,
 * marks the block edges, notifies listeners with the newest message, acks the sequence id and
 * stops the sync. Each submit or request is followed by doThreadWait, and each callback calls
 * doThreadNotify, so the callback-filled fields (queryResultInfoModels, imMsgResponse,
 * insertReslut) are read only after the matching wait.
 */
package com.taobao.movie.android.common.im.service;

import androidx.annotation.Nullable;

import com.taobao.movie.android.common.im.database.ImDbManager;
import com.taobao.movie.android.common.im.database.callback.DBInsertCallback;
import com.taobao.movie.android.common.im.database.callback.DBQueryCallback;
import com.taobao.movie.android.common.im.database.tasks.DBInsertMsgRunnable;
import com.taobao.movie.android.common.im.database.tasks.DBQueryAllGroupInfoRunnable;
import com.taobao.movie.android.common.im.database.tasks.DBQueryAllUsersInfoRunnable;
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

/**
 * 启动时同步所有消息
 *
 */
public class MsgProviderInitRunnable extends ImWorkRunnable {

    /**
     * An inserted batch of exactly this size counts as a full page, so its last message is marked
     * as a block end; the request itself passes the literal 500, so the two must stay equal.
     */
    private static final int PAGE_SIZE = 500;
    /**
     * request msgs
     */
    ImExtService imExtService = new ImServiceImpl();
    /***加载更多推送数据结果*/
    List<ImMsgInfoModel> imMsgResponse;
    /** 存储追加返回的数据 **/
    List<ImMsgInfoModel> insertReslut;
    /**推送*/
    ArrayList<ImMsgInfoModel> msgInfoModels = new ArrayList<>();
    /**查询结果result*/
    List<ImMsgInfoModel> queryResultInfoModels = new ArrayList<ImMsgInfoModel>();
    /** 上次的序列ID */
    long lastSerId = 0;

    /***
     * 请求所有人员信息
     */
    DBQueryCallback userQueryCallback = new DBQueryCallback<ImUserInfoModel>() {
        @Override
        public void onQueryResult(List<ImUserInfoModel> results) {
            doThreadNotify();
            //返回数据不直接返回，这里时数据库操作获取
            ImMsgServiceImpl.getInstance().cacheUserInfos(results);
        }
    };

    DBQueryCallback groupQueryCallback = new DBQueryCallback<ImGroupInfoModel>() {
        @Override
        public void onQueryResult(List<ImGroupInfoModel> results) {
            doThreadNotify();
            ImMsgServiceImpl.getInstance().cacheGroupInfos(results);
        }
    };

    /***
     * 查询最新的消息
     */
    DBQueryCallback msgQueryCallback = new DBQueryCallback<ImMsgInfoModel>() {
        @Override
        public void onQueryResult(List<ImMsgInfoModel> results) {
            // Stored before doThreadNotify so doWork sees it after its wait; element 0 is treated
            // as the latest local message.
            queryResultInfoModels = results;
            doThreadNotify();
        }
    };

    /***
     * 获取聊天消息
     */
    MtopResultListener<List<ImMsgInfoModel>> msgListener = new MtopResultListener<List<ImMsgInfoModel>>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onFail(int stage, int errCode, String errMsg) {
            // A failure is handled like an empty response: doListenerCallBackWork stops the sync,
            // but doGetChatMsgs still goes on to submit the insert with this null list.
            imMsgResponse = null;
            doThreadNotify();
            //获取数据失败仍然落库
        }

        @Override
        public void onSuccess(@Nullable List<ImMsgInfoModel> response) {
            imMsgResponse = response;
            doThreadNotify();
        }

        @Override
        public void hitCache(boolean success, @Nullable List<ImMsgInfoModel> data) {

        }
    };

    /***
     * 追加插入数据时回调
     */
    DBInsertCallback insertCallback = new DBInsertCallback<ImMsgInfoModel>() {
        @Override
        public void onMsgListInserted(List<ImMsgInfoModel> cache, List<ImMsgInfoModel> results) {
            insertReslut = results;
            doThreadNotify();
        }
    };

    /**
     * beginId is the latest local user sequence id, or null when the database has no message;
     * endId is always null from doWork.
     */
    public void doGetChatMsgs(Long beginId, Long endId) {
        // While this flag is false, MsgQueryGroupListRunnable.loadDBData skips its database
        // fallback and reports failure at once.
        ImDbManager.getInstance().setReady(false);
        //默认取500条
        imExtService.getImChatMsgs(this.hashCode(), null, beginId, endId, 500, msgListener);
        doThreadWait();
        // An early return in doListenerCallBackWork only stops the sync; the insert below still
        // runs with whatever imMsgResponse holds.
        doListenerCallBackWork();
        //入库
        ImDbManager.getInstance().submit(new DBInsertMsgRunnable(imMsgResponse, insertCallback));
        doThreadWait();

        //判断当前页是都已经取完
        doInsertMsgListener();
    }

    /***
     * 插入数据回调时处理
     */
    private void doInsertMsgListener() {
        // Nothing was stored, so there are no block marks, no listener notification and no ack.
        if (CollectionUtils.isEmpty(insertReslut)) {
            return;
        }
        //入库成功后
        ArrayList<ImMsgInfoModel> list = new ArrayList<>();
        // The first stored message gets blockState 2, and on a full page the last gets 1; both are
        // written again with no callback. For example, 500 results mark both ends, while 120
        // results mark only the first.
        insertReslut.get(0).blockState = 2;
        list.add(insertReslut.get(0));
        if (insertReslut.size() == PAGE_SIZE) {
            ListUtils.getFromEnd(insertReslut, 1).blockState = 1;
            list.add(ListUtils.getFromEnd(insertReslut, 1));
        }
        ImDbManager.getInstance().submit(new DBInsertMsgRunnable(list, null));
        //缓存消息
        msgInfoModels.addAll(insertReslut);
        // Runs before the ack so that lastSeqId already holds the newest message's sequence id
        // when it is sent.
        notifyInitComplete();
        imExtService.ackChatMessage(hashCode(), ImMsgServiceImpl.getInstance().lastSeqId, new MtopResultSimpleListener<Boolean>() {
        });
        //停止同步
        ImSyncManager.getInstance().stop();
    }

    /**
     * doMessage回调时候处理
     */
    private void doListenerCallBackWork() {
        // 没有新的消息，在最后一次拉取完成后通知
        if (CollectionUtils.isEmpty(imMsgResponse) || imMsgResponse.size() == 1) {
            // Zero or one message counts as nothing new. Filtering is skipped, but the list is not
            // cleared.
            ImSyncManager.getInstance().stop();
            return;
        }
        // 过滤回调的数据
        if (lastSerId > 0) {
            // Removes messages from the end of the list while their userSeqId is below lastSerId,
            // and stops at the first null or newer id. With lastSerId 100 and ids [105, 102, 99,
            // 98], it removes 98 and 99 and keeps [105, 102]. Older ids earlier in the list are
            // kept.
            int size = imMsgResponse.size();
            for (int i = size - 1; i >= 0 && imMsgResponse.get(i).userSeqId != null
                    && imMsgResponse.get(i).userSeqId < lastSerId;i--) {
                imMsgResponse.remove(i);
            }
        }
    }

    /***
     * 开始加载
     */
    @Override
    public void doWork() {
        // The three queries run strictly one after another, so user and group caches are filled
        // before any message request.
        ImDbManager.getInstance().submit(new DBQueryAllUsersInfoRunnable(userQueryCallback));//查询所有用户
        doThreadWait();
        ImDbManager.getInstance().submit(new DBQueryAllGroupInfoRunnable(groupQueryCallback));
        doThreadWait();
        ImDbManager.getInstance().submit(new DBQueryLatestMsgRunnable(msgQueryCallback));//查询最后一条消息
        doThreadWait();
        // Without a stored message, lastSerId stays 0 and the request is sent with no begin id.
        if (!CollectionUtils.isEmpty(queryResultInfoModels)) {
            //上次本地以前的最后一条消息的序列号
            lastSerId = queryResultInfoModels.get(0).userSeqId == null ? 0 : queryResultInfoModels.get(0).userSeqId;
            //设置初始化时的seqId
            ImMsgServiceImpl.getInstance().lastSeqId = lastSerId;
            //默认取500条
            doGetChatMsgs(lastSerId, null);
        } else {
            doGetChatMsgs(null, null);
        }
    }

    /***
     * 通知加载完成
     */
    public void notifyInitComplete() {
        // Only the last accumulated message is used: its sequence id, or 0 if null, becomes
        // lastSeqId, and it alone is passed to notifyMsgReceived.
        if (!CollectionUtils.isEmpty(msgInfoModels)) {
            ImMsgInfoModel lastModel = ListUtils.getFromEnd(msgInfoModels,1);
            ImMsgServiceImpl.getInstance().lastSeqId = lastModel.userSeqId == null ? 0 : lastModel.userSeqId;
            ImMsgNotifier.getInstance().notifyMsgReceived(ListUtils.getFromEnd(msgInfoModels,1));
        }
    }

}
