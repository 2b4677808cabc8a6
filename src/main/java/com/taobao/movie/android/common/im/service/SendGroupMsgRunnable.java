/*
 * Sends one group text message for a locally built message model, blocks until the request
 * listener records the outcome on the model, then hands the model to ImMsgServiceImpl to handle
 * the result.
 */
package com.taobao.movie.android.common.im.service;

import androidx.annotation.Nullable;

import com.taobao.movie.android.integration.im.service.ImExtService;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;
import com.taobao.movie.android.net.listener.MtopResultListener;

import unnamed.ImServiceImpl;

public class SendGroupMsgRunnable extends ImWorkRunnable {
   ImExtService imExtService = new ImServiceImpl();
   private ImMsgInfoModel model;

   public SendGroupMsgRunnable(ImMsgInfoModel model) {
      this.model = model;
   }

   @Override
   public void doWork() {
      // The text body is read from the content map's "text" key.
      imExtService.sendGroupMsg(hashCode(), model.toId, model.sendSeqId, "TEXT", (String) model.getContent().get("text"), msgListener);
      doThreadWait();
      ImMsgServiceImpl.getInstance().handleSendResult(model.toId, model.sendSeqId, model);
   }

   MtopResultListener<Boolean> msgListener = new MtopResultListener<Boolean>() {
      @Override
      public void onPreExecute() {
      }

      @Override
      public void onSuccess(@Nullable Boolean data) {
         // Status 0 only when the server answers true; a false or null answer is treated as
         // failed, with status 2.
         if (data != null && data) {
            model.sendStatue = 0;
         } else {
            model.sendStatue = 2;
         }
         doThreadNotify();
      }

      @Override
      public void onFail(int sysCode, int actCode, String msgInfo) {
         model.sendStatue = 2;
         // Only onFail records an error code, taken from sysCode.
         model.sendFailedErrorCode = sysCode;
         doThreadNotify();
      }

      @Override
      public void hitCache(boolean isEmpty, @Nullable Boolean data) {
         // 目前无需处理缓存
      }
   };

}
