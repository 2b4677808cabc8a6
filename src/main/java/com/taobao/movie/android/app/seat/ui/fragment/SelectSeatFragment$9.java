/*
 * Click handler bound to the navigation URL captured when it was created. It sets the fragment's
 * needRefresh flag and logs MemberCardBarClick with status 1. It then opens the URL through
 * MovieNavigator after CreateMCardOrderRequest.appendChannel adds the Page_MVSeatPick channel to
 * it. It ignores the clicked view.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.order.biz.mtop.CreateMCardOrderRequest;
import com.taobao.movie.android.common.scheme.MovieNavigator;

class SelectSeatFragment$9 implements View.OnClickListener {
   final SelectSeatFragment fragment;
   final String navigationUrl;

   SelectSeatFragment$9(SelectSeatFragment fragment, String navigationUrl) {
      this.fragment = fragment;
      this.navigationUrl = navigationUrl;
   }

   public void onClick(View v) {
      dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
      this.fragment.needRefresh = true;
      this.fragment.onUTButtonClick("MemberCardBarClick", new String[]{"status", "1"});
      MovieNavigator.handleUrlDefault(this.fragment.getBaseActivity(), CreateMCardOrderRequest.appendChannel(this.navigationUrl, "Page_MVSeatPick"));
   }
}
