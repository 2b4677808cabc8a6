/*
 * Dialog button handler that sets userUseCurrentMcard to false and then calls OrderingSeatsCheck,
 * so the check runs with that flag cleared.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import android.content.DialogInterface;

import com.pnf.dex2jar2;

class SelectSeatFragment$7 implements DialogInterface.OnClickListener {
   final SelectSeatFragment fragment;

   SelectSeatFragment$7(SelectSeatFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(DialogInterface dialog, int which) {
      dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
      this.fragment.userUseCurrentMcard = false;
      this.fragment.OrderingSeatsCheck();
   }
}
