/*
 * Click listener with the same body as the one in SelectSeatFragment$4: it passes the current
 * phoneNumView text and the constant 3 to SeatUiUtil.openEditUserPhone.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.seat.ui.util.SeatUiUtil;

class SelectSeatFragment$5 implements View.OnClickListener {
   final SelectSeatFragment fragment;

   SelectSeatFragment$5(SelectSeatFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View v) {
      dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
      SeatUiUtil.openEditUserPhone(this.fragment.getBaseActivity(), this.fragment.phoneNumView.getText().toString(), 3);
   }
}
