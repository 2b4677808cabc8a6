/*
 * Pulls chat messages from the server backwards from a given message and stores them in the local
 * IM database, one page of up to 500 at a time. Each step hands work to ImDbManager or
 * ImExtService and then blocks in doThreadWait until the matching callback field stores its result
 * in a shared field and calls doThreadNotify, so the steps run strictly in order on this worker.
 * doGetEndId first finds where an earlier sync stopped, then doGetChatMsgs fetches, inserts and
 * marks page boundaries with blockState, recursing for further pages.
 */
package com.taobao.movie.android.common.im.service;

import androidx.annotation.Nullable;

import com.taobao.movie.android.common.im.database.ImDbManager;
import com.taobao.movie.android.common.im.database.callback.DBInsertCallback;
import com.taobao.movie.android.common.im.database.callback.DBQueryCallback;
import com.taobao.movie.android.common.im.database.tasks.DBDeleteOldMsgRunnable;
import com.taobao.movie.android.common.im.database.tasks.DBInsertMsgRunnable;
import com.taobao.movie.android.common.im.database.tasks.DBQueryMsgFailedEndPositionRunnable;
import com.taobao.movie.android.integration.db.MovieIMDbHelper;
import com.taobao.movie.android.integration.im.service.ImExtService;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;
import com.taobao.movie.android.net.listener.MtopResultListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils6;
import unnamed.ImServiceImpl;
import unnamed.ListUtils4;

public class MsgSyncRunnable extends ImWorkRunnable {
   private static final int PAGE_SIZE = 500;

   /**
    * Lower bound for paging; stays null when the database query returns nothing, so the server
    * request is open-ended below.
    */
   Long startSeqId;
   /**
    * Upper bound of the next page; moved down to the second inserted message of a full page before
    * each recursive fetch.
    */
   Long endSeqId;
   ImMsgInfoModel endMsgModel;
   List<ImMsgInfoModel> dbResultList;
   List<ImMsgInfoModel> mtopResultList;
   List<ImMsgInfoModel> insertResult;
   /**
    * Sum of the full pages already fetched; for example, after 20 full pages of 500 it reaches
    * 10000 and paging stops.
    */
   private int totalSize = 0;
   ImExtService imExtService = new ImServiceImpl();

   public MsgSyncRunnable(ImMsgInfoModel msgInfoModel) {
      this.endMsgModel = msgInfoModel;
      this.endSeqId = msgInfoModel.userSeqId;
   }

   @Override
   public void doWork() {
      doGetEndId();
   }

   DBQueryCallback msgQueryCallback = new DBQueryCallback<ImMsgInfoModel>() {
      @Override
      public void onQueryResult(List<ImMsgInfoModel> result) {
         dbResultList = result;
         doThreadNotify();
      }
   };

   MtopResultListener<List<ImMsgInfoModel>> msgListener = new MtopResultListener<List<ImMsgInfoModel>>() {
      @Override
      public void onPreExecute() {
      }

      @Override
      public void onSuccess(@Nullable List<ImMsgInfoModel> data) {
         mtopResultList = data;
         doThreadNotify();
      }

      @Override
      public void onFail(int sysCode, int actCode, String msgInfo) {
         mtopResultList = null;
         doThreadNotify();
      }

      @Override
      public void hitCache(boolean isEmpty, @Nullable List<ImMsgInfoModel> data) {
         // 目前无需处理缓存
      }
   };

   DBInsertCallback insertCallback = new DBInsertCallback<ImMsgInfoModel>() {
      @Override
      public void onMsgListInserted(List<ImMsgInfoModel> insertList, List<ImMsgInfoModel> insertResultList) {
         insertResult = insertResultList;
         doThreadNotify();
      }
   };

   public void doGetEndId() {
      // The query starts from the seqId of the message this runnable was built with.
      ImDbManager.getInstance().enqueue(new DBQueryMsgFailedEndPositionRunnable(this.endSeqId, msgQueryCallback));
      doThreadWait();
      if (CollectionUtils6.isEmpty(dbResultList)) {
         doGetChatMsgs(null, endSeqId);
      }else {
         // Only the first query row is used, as the lower bound for every page.
         this.startSeqId = dbResultList.get(0).userSeqId;
         doGetChatMsgs(startSeqId, endSeqId);
      }
   }

   public void doGetChatMsgs(Long startId, Long endId) {
      ImDbManager.getInstance().setReady(false);
      imExtService.getImChatMsgs(hashCode(), null, startId, endId, PAGE_SIZE, msgListener);
      doThreadWait();
      if (CollectionUtils6.isEmpty(mtopResultList)) {
         return;
      }
      // Marks the first fetched message with blockState 1 before insertion.
      mtopResultList.get(0).blockState = 1;
      ImDbManager.getInstance().enqueue(new DBInsertMsgRunnable(mtopResultList, insertCallback));
      doThreadWait();
      if (CollectionUtils6.isEmpty(insertResult)) {
         return;
      }
      List<ImMsgInfoModel> resultList = new ArrayList<>();
      // insertResult, not the raw server list, supplies the boundary rows that are rewritten and
      // inserted again below.
      insertResult.get(0).blockState = 2;
      resultList.add(insertResult.get(0));

      // Only a full page can have more messages beyond it, and the 10000 cap bounds how deep the
      // recursion goes.
      if (insertResult.size() >= PAGE_SIZE && totalSize < 10000) {
         totalSize += insertResult.size();
         ((ImMsgInfoModel) ListUtils4.get(insertResult, 1)).blockState = 1;
         resultList.add((ImMsgInfoModel) ListUtils4.get(insertResult, 1));
         ImDbManager.getInstance().enqueue(new DBInsertMsgRunnable(resultList, null));
         this.endSeqId = ((ImMsgInfoModel) ListUtils4.get(insertResult, 1)).userSeqId;
         // Stops once the lower bound from the database is at or above this call's endId, which is
         // the old bound, not the new endSeqId.
         if (this.startSeqId != null && this.startSeqId >= endId) {
            return;
         }
         doGetChatMsgs(this.startSeqId, this.endSeqId);
      } else {
         resultList.add((ImMsgInfoModel) ListUtils4.get(insertResult, 1));
         ImDbManager.getInstance().enqueue(new DBInsertMsgRunnable(resultList, null));
         // Once the message table holds more than 10000 rows, older messages are removed relative
         // to the second inserted message.
         if (MovieIMDbHelper.getHelper().getDbMsgInfoModelDao().count() > 10000L) {
            ImDbManager.getInstance().enqueue(new DBDeleteOldMsgRunnable((ImMsgInfoModel) ListUtils4.get(insertResult, 1), null));
         }
      }
   }
}
