/*
 * Success handler for a close-order request: it casts the result to Boolean and, while the owning
 * fragment is active, sends an order-login-success broadcast.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import com.taobao.movie.android.common.broadcast.OrderLoginSuccessBroadcast;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;

class SelectSeatFragment$19$1 extends MtopResultSimpleListener {
   final SelectSeatFragment$19 this$1;

   SelectSeatFragment$19$1(SelectSeatFragment$19 listener) {
      this.this$1 = listener;
   }

   @Override
   public void onSuccess(Object data) {
      this.handleCloseOrderResult((Boolean)data);
   }

   /**
    * The Boolean's value is never read, so any successful result, true or false, leads to the
    * broadcast.
    */
   public void handleCloseOrderResult(Boolean data) {
      if(UiUtils.isFragmentActive(this.this$1.this$0)) {
         OrderLoginSuccessBroadcast.send();
      }

   }
}
