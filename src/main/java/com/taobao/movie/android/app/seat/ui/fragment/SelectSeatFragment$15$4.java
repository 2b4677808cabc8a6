/*
 * Runnable that closes the activity's progress dialog and shows an alert telling the user they are
 * acting too often and should retry later, with one acknowledge button.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import com.pnf.dex2jar3;
import com.taobao.movie.android.commonui.utils.UiUtils;

class SelectSeatFragment$15$4 implements Runnable {
   final SelectSeatFragment$15 this$1;

   SelectSeatFragment$15$4(SelectSeatFragment$15 listener) {
      this.this$1 = listener;
   }

   @Override
   public void run() {
      dex2jar3.record(dex2jar3.isEnabled() ? 1 : 0);
      // The active check keeps these dialog calls from running once the fragment is no longer
      // active.
      if(UiUtils.isFragmentActive(this.this$1.this$0)) {
         this.this$1.this$0.getBaseActivity().dismissProgressDialog();
         this.this$1.this$0.getBaseActivity().alert("", "您操作太频繁了，请稍后再试", null, null, "我知道了", null);
      }

   }
}
