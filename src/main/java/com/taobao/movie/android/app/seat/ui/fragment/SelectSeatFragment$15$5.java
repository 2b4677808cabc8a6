/*
 * Click listener for a dialog button that calls the owning fragment's refreshSoldSeat, so the seat
 * map is reloaded.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import android.content.DialogInterface;

class SelectSeatFragment$15$5 implements DialogInterface.OnClickListener {
   final SelectSeatFragment$15 this$1;

   SelectSeatFragment$15$5(SelectSeatFragment$15 listener) {
      this.this$1 = listener;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.this$1.this$0.refreshSoldSeat();
   }
}
