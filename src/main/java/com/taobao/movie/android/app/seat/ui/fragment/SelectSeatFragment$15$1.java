/*
 * Runnable that retries seat locking by calling the owning fragment's lockSeat with the seat list
 * and seat key captured by the enclosing listener.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import com.pnf.dex2jar3;

class SelectSeatFragment$15$1 implements Runnable {
   final SelectSeatFragment$15 this$1;

   SelectSeatFragment$15$1(SelectSeatFragment$15 listener) {
      this.this$1 = listener;
   }

   @Override
   public void run() {
      dex2jar3.record(dex2jar3.isEnabled() ? 1 : 0);
      this.this$1.this$0.lockSeat(this.this$1.val$seatList, this.this$1.val$seatKey);
   }
}
