/*
 * Dialog button handler owned by an OrderSeatsWithMarketingListener. It reaches the fragment
 * through that listener and calls onBackPressed on its base activity, whichever button was
 * pressed.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import android.content.DialogInterface;

class SelectSeatFragment$OrderSeatsWithMarketingListener$1 implements DialogInterface.OnClickListener {
   final SelectSeatFragment.OrderSeatsWithMarketingListener listener;

   SelectSeatFragment$OrderSeatsWithMarketingListener$1(SelectSeatFragment.OrderSeatsWithMarketingListener listener) {
      this.listener = listener;
   }

   public void onClick(DialogInterface dialog, int which) {
      this.listener.fragment.getBaseActivity().onBackPressed();
   }
}
