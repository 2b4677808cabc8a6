/*
 * Dialog button handler that reruns the order check after attaching a new MarketingToolSolution to
 * the response captured at construction. It does nothing when the fragment has no activity or the
 * activity is finishing. The solution's oriSettlePrice comes from the fragment's schedule. If
 * checkOrder returns false, the listener's seat state reapplies its seat map.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import android.content.DialogInterface;

import com.pnf.dex2jar2;
import com.taobao.movie.android.integration.order.model.OrderSeatsWithMarketingResponseMo;
import com.taobao.movie.android.integration.order.model.pay.MarketingToolSolution;

class SelectSeatFragment$OrderSeatsWithMarketingListener$2 implements DialogInterface.OnClickListener {
   final SelectSeatFragment.OrderSeatsWithMarketingListener listener;
   final OrderSeatsWithMarketingResponseMo responseMo;

   SelectSeatFragment$OrderSeatsWithMarketingListener$2(SelectSeatFragment.OrderSeatsWithMarketingListener listener, OrderSeatsWithMarketingResponseMo responseMo) {
      this.listener = listener;
      this.responseMo = responseMo;
   }

   public void onClick(DialogInterface dialog, int which) {
      dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
      if(this.listener.fragment.getActivity() != null && !this.listener.fragment.getActivity().isFinishing()) {
         this.responseMo.marketingToolSolution = new MarketingToolSolution();
         // Reads partners[0], so scheduMo must hold at least one partner when this button is
         // pressed; with an empty array, this line throws.
         this.responseMo.marketingToolSolution.oriSettlePrice = this.listener.fragment.scheduMo.partners[0].price;
         if(!this.listener.fragment.checkOrderUtil.checkOrder(this.listener.fragment.getBaseActivity(), this.listener.fragment.marketingResponseMo, this.listener.fragment.scheduMo, this.listener.fragment.checkListener)) {
            this.listener.seatState.applySeatMap();
         }

      }
   }
}
