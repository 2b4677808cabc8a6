/*
 * Collects pending chat messages: it asks the ACCS channel for pushed messages and polls until its
 * callback answers, then compares their sequence ids with ImMsgServiceImpl's lastSeqId. A gap
 * triggers a ranged mtop fetch instead, and messages kept from either source are queued for
 * database insertion. The insert result drives the last step, which sets blockState marks, hands
 * messages to ImMsgServiceImpl.handleMsgs and acknowledges lastSeqId. The three compare steps run
 * in a fixed order and share state only through the list fields that the callbacks replace.
 */
package com.taobao.movie.android.common.im.service;

import androidx.annotation.Nullable;

import com.taobao.movie.android.common.im.accs.ImAccsMsgService;
import com.taobao.movie.android.common.im.database.ImDbManager;
import com.taobao.movie.android.common.im.database.callback.DBInsertCallback;
import com.taobao.movie.android.common.im.database.tasks.DBInsertMsgRunnable;
import com.taobao.movie.android.integration.im.service.ImExtService;
import com.taobao.movie.android.integration.oscar.model.ImAccsMsgsModel;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ImServiceImpl;
import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.Logger;
import unnamed.ListUtils;

public class MsgProviderAccsRunnable extends ImWorkRunnable {

    /**
     * Page size for the mtop catch-up fetch in doGetChatMsgs.
     */
    private static final int PAGE_SIZE = 500;
    ImExtService imExtService = new ImServiceImpl();
    ArrayList<ImMsgInfoModel> msgInfoModels = new ArrayList<>();
    List<ImMsgInfoModel> accsInfoModels = new ArrayList<>();
    List<ImMsgInfoModel> mtopInfoModels = new ArrayList<>();
    List<ImMsgInfoModel> insertInfoModels = new ArrayList<>();
    /**
     * Volatile because the ACCS callback writes it while doWork's polling loop reads it.
     */
    private volatile boolean hasGetAccsMsg = false;
    private long notifyMtopSeqId = 0L;

    @Override
    public void doWork() {

//		acccs拉取
        if (ImAccsMsgService.getInstance().fetchMsg(accsMsgCallback)) {
            //等待accs消息回调
            do {
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    break;
                }
            } while (!hasGetAccsMsg);
        }

        Logger.d("ImRunnable AccsMsg", "insertAccsMsg");

        // Order matters: the ACCS step can fill mtopInfoModels through doGetChatMsgs or
        // insertInfoModels through msgInsertCallback, and the later steps read those fields.
        doAccsDataCompare();

        doMtopDataCompare();

        doDbDataCompare();
    }

    private void doAccsDataCompare() {
        if (CollectionUtils.isEmpty(accsInfoModels)) {
            return;
        }

        long lastSeq = ImMsgServiceImpl.getInstance().lastSeqId;
        Collections.sort(accsInfoModels);
        //判断accs是否连续，不连续，启动mtop拉取
        if (ListUtils.get(accsInfoModels, 1).userSeqId > lastSeq) {
            // Gap case: fetch from lastSeq with an open end; the result lands in mtopInfoModels
            // for doMtopDataCompare.
            doGetChatMsgs(lastSeq, null);
        } else if (lastSeq > accsInfoModels.get(0).userSeqId) {
            // Nothing is inserted here; the server is only acknowledged up to lastSeq.
            imExtService.ackChatMessage(hashCode(), lastSeq, new MtopResultSimpleListener<Boolean>());
        } else {
            Collections.sort(accsInfoModels);
            // Walks backward so remove(i) cannot shift entries not yet visited; ids equal to
            // lastSeq are kept.
            for (int i = accsInfoModels.size() - 1; i >= 0; i--) {
                if (accsInfoModels.get(i).userSeqId < lastSeq) {
                    accsInfoModels.remove(i);
                }
            }
            accsInfoModels.get(0).blockState =1;
            ImDbManager.getInstance().enqueue(new DBInsertMsgRunnable(accsInfoModels, msgInsertCallback));
            // Paired with doThreadNotify in msgInsertCallback, which stores the insert result in
            // insertInfoModels first.
            doThreadWait();
        }

    }

    public void doGetChatMsgs(Long beginSeq, Long endSeq) {
        // While this is false, MsgProviderGroupRunnable skips its local query and goes straight to
        // the network.
        ImDbManager.getInstance().setReady(false);
        imExtService.getImChatMsgs(hashCode(), null, beginSeq, endSeq, PAGE_SIZE, msgListener);
        doThreadWait();
    }

    private void doMtopDataCompare() {
        if (CollectionUtils.isEmpty(mtopInfoModels)) {
            return;
        }

        // Same backward filter as the ACCS step, dropping fetched messages whose id is below
        // lastSeq.
        for (int i = mtopInfoModels.size() - 1; i >= 0; i--) {
            if (mtopInfoModels.get(i).userSeqId < ImMsgServiceImpl.getInstance().lastSeqId) {
                mtopInfoModels.remove(i);
            }
        }

        ImDbManager.getInstance().enqueue(new DBInsertMsgRunnable(mtopInfoModels, msgInsertCallback));
        doThreadWait();
    }

    private void doDbDataCompare() {
        if (CollectionUtils.isEmpty(insertInfoModels)) {
            return;
        }
        List<ImMsgInfoModel> temp = new ArrayList<>();

        // The first inserted message is marked with blockState 2 and written again below.
        insertInfoModels.get(0).blockState=2;
        temp.add(insertInfoModels.get(0));

        // Only when the ListUtils-picked entry lies beyond lastSeq does it get blockState 1 and
        // trigger runDbCheck.
        if (ListUtils.get(insertInfoModels, 1).userSeqId > ImMsgServiceImpl.getInstance().lastSeqId) {
            ListUtils.get(insertInfoModels, 1).blockState = 1;
            temp.add(ListUtils.get(insertInfoModels, 1));
            //最后一个点
            ImSyncManager.getInstance().runDbCheck();
        }
        // No callback is passed, so this rewrite is not waited for.
        ImDbManager.getInstance().enqueue(new DBInsertMsgRunnable(temp, null));

        //直接前台展示
        msgInfoModels.addAll(insertInfoModels.subList(0, insertInfoModels.size() - 1));
        notifyInitComplete();

        imExtService.ackChatMessage(hashCode(), ImMsgServiceImpl.getInstance().lastSeqId, new MtopResultSimpleListener<Boolean>());
    }


    public void notifyInitComplete() {
        ImMsgServiceImpl.getInstance().handleMsgs(msgInfoModels);
    }

    /**
     * An empty or missing result stores null, which makes doAccsDataCompare return at once; the
     * list is assigned before the volatile flag, so the polling loop sees it once the flag is
     * true.
     */
    ImAccsMsgService.AccsMsgCallback accsMsgCallback = new ImAccsMsgService.AccsMsgCallback() {
        @Override
        public void onMsgResult(Object object) {
            ImAccsMsgsModel model = (ImAccsMsgsModel) object;
            if (model == null || CollectionUtils.isEmpty(model.accsMsgs)) {
                accsInfoModels = null;
                hasGetAccsMsg = true;
            } else {
                accsInfoModels = model.accsMsgs;
                hasGetAccsMsg = true;
            }
        }
    };


    DBInsertCallback msgInsertCallback = new DBInsertCallback<ImMsgInfoModel>() {

        @Override
        public void onMsgListInserted(List<ImMsgInfoModel> insertList, List<ImMsgInfoModel> resultList) {
            // resultList replaces any earlier value before the waiting step is released.
            insertInfoModels = resultList;
            doThreadNotify();
        }
    };


    MtopResultListener<List<ImMsgInfoModel>> msgListener = new MtopResultListener<List<ImMsgInfoModel>>() {

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onSuccess(@Nullable List<ImMsgInfoModel> model) {
            if (CollectionUtils.isEmpty(model)) {
                // Null on an empty result; onFail leaves mtopInfoModels as it was but still
                // releases the wait.
                mtopInfoModels = null;
            } else {
                mtopInfoModels = model;
            }
            doThreadNotify();
        }

        @Override
        public void onFail(int code, int errorCode, String msg) {
            doThreadNotify();
        }

        @Override
        public void hitCache(boolean hasCache, @Nullable List<ImMsgInfoModel> model) {

        }
    };
}
