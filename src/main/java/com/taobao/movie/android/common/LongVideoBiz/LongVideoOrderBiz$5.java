/*
 * Payment callback tied to one LongVideoOrderBiz and the VodOrderInfo being paid. Success and
 * failure both pass resultStatus, the stored info and false to the same queryOrderStatus call, so
 * nothing here tells the two apart. The context, resultInfo and userName are not passed on.
 */
package com.taobao.movie.android.common.LongVideoBiz;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alipay.android.app.pay.PayTask;
import com.taobao.movie.android.integration.order.model.VodOrderInfo;

public class LongVideoOrderBiz$5 implements PayTask.OnPayListener {
   private static transient ISurgeon $surgeonFlag;
   
   final LongVideoOrderBiz orderBiz;
   /**
    * Order captured when the listener is created; every status query made from this listener is
    * about this order.
    */
   final VodOrderInfo info;

   LongVideoOrderBiz$5(LongVideoOrderBiz biz, VodOrderInfo info) {
      this.orderBiz = biz;
      this.info = info;
   }

   @Override
   public void onPaySuccess(Context context, String resultStatus, String resultInfo, String userName) {
      if (InstrumentAPI.support($surgeonFlag, "1")) {
         $surgeonFlag.surgeon$dispatch("1", new Object[]{this, context, resultStatus, resultInfo, userName});
      } else {
         LongVideoOrderBiz.queryOrderStatus(this.orderBiz, resultStatus, this.info, false);
      }

   }

   @Override
   public void onPayFailed(Context context, String resultStatus, String resultInfo, String userName) {
      // Failure uses hook key "2", separate from the success hook's key "1".
      if (InstrumentAPI.support($surgeonFlag, "2")) {
         $surgeonFlag.surgeon$dispatch("2", new Object[]{this, context, resultStatus, resultInfo, userName});
      } else {
         LongVideoOrderBiz.queryOrderStatus(this.orderBiz, resultStatus, this.info, false);
      }

   }
}
