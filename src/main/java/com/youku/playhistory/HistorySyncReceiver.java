/*
 * Reacts to login, logout and connectivity broadcasts by syncing locally stored play history with
 * the server. Each branch builds a Runnable and hands it to DeviceIdUtil.runInBackground, which
 * keeps the database and network work off the thread that calls onReceive. Login uploads up to 30
 * local records and then pulls history. A regained connection uploads only the records not yet
 * uploaded and then pulls. Logout clears the local store.
 */
package com.youku.playhistory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.youku.playhistory.data.PlayHistoryInfo;
import com.youku.playhistory.request.HistoryRequest;
import com.youku.playhistory.strategy.FetchFromNetStrategy;

import java.util.ArrayList;
import java.util.List;

import unnamed.PlayHistoryHelper;
import unnamed.PlayHistoryRecord;
import unnamed.DeviceIdUtil;

public class HistorySyncReceiver extends BroadcastReceiver {

    public static final int DEFAULT_TAB = 0;

    @Override
    public void onReceive(final Context aContext, Intent aIntent) {
        String action = aIntent.getAction();
        if (action == null) {
            return;
        }
        // Stays null for any other action, so unrecognised broadcasts do no work.
        Runnable runnable = null;
        if ("passport_user_login".equals(action)) {//登陆
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Network fetching is turned off before the local records are pushed; within
                    // this runnable, only the branch with no local records turns it back on.
                    FetchFromNetStrategy.setFetchEnabled(false);
                    List<PlayHistoryInfo> records = PlayHistoryHelper.getPlayHistory(aContext, 30);
                    //登陆时先上报本地存储的播历
                    if (records == null || records.isEmpty()) {
                        FetchFromNetStrategy.setFetchEnabled(true);
                    } else {
                        ArrayList<PlayHistoryRecord> uploadDatas = new ArrayList<PlayHistoryRecord>();
                        for (PlayHistoryInfo tmpData : records) {
                            uploadDatas.add(PlayHistoryRecord.from(tmpData));
                        }
                        // All of the up to 30 local records are sent, whether or not they were
                        // uploaded before; upload failures are only logged by
                        // ReceiverLoginBatchPushFailure.
                        HistoryRequest.uploadPlayHistoryBatch(
                                aContext,
                                uploadDatas,
                                new ReceiverLoginBatchPushFailure(uploadDatas, aContext));
                    }
                    // Runs on both branches, after the upload request has been issued, and goes
                    // through the forced-update strategy of loadHistory.
                    PlayHistoryPairLoader.loadHistory(aContext);
                }
            };
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {//网络状态变化，批量上传
            // The network state is refreshed on the receiver's thread before the check, so a
            // broadcast reporting a lost connection ends here without scheduling anything.
            DeviceIdUtil.refreshNetworkState(aContext);
            if (!DeviceIdUtil.isNetworkConnected(aContext)) {
                return;
            }
            runnable = new Runnable() {
                @Override
                public void run() {
                    List<PlayHistoryInfo> records = PlayHistoryHelper.getPlayHistory(aContext, 30);
                    //未上传过的记录
                    if (records != null) {
                        ArrayList<PlayHistoryRecord> uploadDatas = new ArrayList<PlayHistoryRecord>();
                        for (PlayHistoryInfo tmpData : records) {
                            // Only records with isUploaded false are collected; if all of them
                            // were uploaded, no request is sent but history is still pulled.
                            if (!tmpData.isUploaded) {
                                uploadDatas.add(PlayHistoryRecord.from(tmpData));
                            }
                        }
                        if (!uploadDatas.isEmpty()) {
                            HistoryRequest.uploadPlayHistoryBatch(
                                    aContext,
                                    uploadDatas,
                                    new ReceiverBatchPushFailure(uploadDatas, aContext));
                        }
                    }
                    //顺便拉历史
                    PlayHistoryPairLoader.loadHistory(aContext);
                }
            };
        } else if ("passport_user_logout".equals(action)) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    PlayHistoryHelper.clearHistory(aContext);
                }
            };
        }
        if (null != runnable) {
            DeviceIdUtil.runInBackground(runnable);
        }
    }

}
