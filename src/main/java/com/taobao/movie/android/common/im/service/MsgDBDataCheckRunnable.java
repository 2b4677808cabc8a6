/*
 * Worker that looks in the local store for messages carrying a failed flag and repairs them in
 * rounds. When none are found it re-enables the database insert channel and enqueues an
 * old-message delete; otherwise it handles one flagged message, posts a fresh check to
 * ImSyncManager and ends. A static counter, raised by each constructor, caps how many rounds do
 * any work.
 */
package com.taobao.movie.android.common.im.service;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.im.database.ImDbManager;
import com.taobao.movie.android.common.im.database.callback.DBDeleteCallback;
import com.taobao.movie.android.common.im.database.callback.DBQueryCallback;
import com.taobao.movie.android.common.im.database.tasks.DBDeleteOldMsgRunnable;
import com.taobao.movie.android.common.im.database.tasks.DBQueryMsgFailedFlagRunnable;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;

import java.util.List;

import com.taobao.movie.android.utils.CollectionUtils;

public class MsgDBDataCheckRunnable extends ImWorkRunnable {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Shared by all instances and only incremented here; once it is above 5, doWork returns at
     * once, so counting from 0 the sixth instance is the first to stop.
     */
    public static int retryCount;

    public MsgDBDataCheckRunnable() {
        retryCount++;
    }

    List<ImMsgInfoModel> queryResultList;
    DBQueryCallback<ImMsgInfoModel> callback = new DBQueryCallback<ImMsgInfoModel>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onQueryResult(List<ImMsgInfoModel> result) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, result});
                return;
            }
            queryResultList = result;
            doThreadNotify();
        }
    };


    @Override
    public void doWork() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        ImMsgInfoModel updateModel = null;
        if (retryCount > 5) {
            return;
        }

        ImDbManager.getInstance().enqueue(new DBQueryMsgFailedFlagRunnable(callback));
        doThreadWait();


        if (CollectionUtils.isEmpty(queryResultList)) {
            ImDbManager.getInstance().setReady(true);//主动恢复数据库插入通道
            //说明本地数据和服务器的一致的 直接做一个老数据的删除
            ImDbManager.getInstance().enqueue(new DBDeleteOldMsgRunnable(null));
            return;
        }

        //继续补充同步数据
        if (queryResultList.size() > 1) {
            // The second row becomes updateModel and the list keeps only the first, so exactly one
            // message is synced per round. Example: rows A, B, C give updateModel B and a list of
            // A.
            updateModel = queryResultList.get(1);
            queryResultList = queryResultList.subList(0, 1);
        }
        //继续 标示需要更新数据库里的标记位
        if (updateModel != null) {
            // The delete is given updateModel and a callback whose signal lets this thread
            // continue once it reports back.
            ImDbManager.getInstance().enqueue(new DBDeleteOldMsgRunnable(updateModel, new DBDeleteCallback() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onDeleteResult(boolean success) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, success});
                        return;
                    }
                    doThreadNotify();
                }
            }));
            doThreadWait();
        }

        //逐条同步剩余消息，然后再次检查
        for (ImMsgInfoModel model : queryResultList) {
            ImSyncManager.getInstance().post(new MsgSyncRunnable(model));
        }
        // The follow-up check is posted after the sync, raising retryCount as it is constructed.
        ImSyncManager.getInstance().post(new MsgDBDataCheckRunnable());

    }
}
