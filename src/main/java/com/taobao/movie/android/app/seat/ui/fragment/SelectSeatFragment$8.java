/*
 * Dialog button handler that logs PromotionLimitAlert_Click with no parameters and then calls
 * OrderingSeatsCheck. The event is recorded before the check starts.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import android.content.DialogInterface;

import com.pnf.dex2jar2;

class SelectSeatFragment$8 implements DialogInterface.OnClickListener {
   final SelectSeatFragment fragment;

   SelectSeatFragment$8(SelectSeatFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(DialogInterface dialog, int which) {
      dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
      this.fragment.onUTButtonClick("PromotionLimitAlert_Click", new String[0]);
      this.fragment.OrderingSeatsCheck();
   }
}
