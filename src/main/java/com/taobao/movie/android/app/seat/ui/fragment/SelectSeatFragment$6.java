/*
 * Runs the checks that come before ordering when the confirm view is clicked. It switches to the
 * first seat state that has selected seats and stops if that state's gap check returns true. A
 * missing phone number opens the phone editor. In an endorse process with too few seats, an alert
 * is shown. Otherwise two dialog checks can end the click before OrderingSeatsCheck runs.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.order.ui.util.OrderUtil;
import com.taobao.movie.android.app.seat.ui.util.SeatUiUtil;
import com.taobao.movie.android.app.seat.ui.util.SeatUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.appinfo.util.ToastUtil;

import java.util.Iterator;

class SelectSeatFragment$6 implements View.OnClickListener {
   final SelectSeatFragment fragment;

   SelectSeatFragment$6(SelectSeatFragment fragment) {
      this.fragment = fragment;
   }

   public void onClick(View v) {
      dex2jar2.mark(dex2jar2.isEnabled() ? 1 : 0);
      SelectSeatFragment.SeatState aSeat = null;
      Iterator iterator = this.fragment.seatStateMap.values().iterator();

      // The checks below run at most once per click: either for the first state whose selected
      // count is above zero, or with aSeat still null once every state has been skipped.
      while(true) {
         if(iterator.hasNext()) {
            SelectSeatFragment.SeatState s = (SelectSeatFragment.SeatState)iterator.next();
            if(s.getSelectedCount() <= 0) {
               continue;
            }

            aSeat = s;
            this.fragment.switchSeatState(s);
            if(s.checkSeatGap()) {
               return;
            }
         }

         if(TextUtils.isEmpty(this.fragment.phoneNumView.getText().toString())) {
            ToastUtil.showToast("请输入手机号码");
            // The flag is set and the editor is opened with a null number, so no ordering call
            // happens on this click.
            this.fragment.blockWithoutPhoneNumber = true;
            SeatUiUtil.openEditUserPhone(this.fragment.getBaseActivity(), (String)null, 3);
         } else {
            int count = 0;
            int needSelectSeatNum = this.fragment.getEndorseSeatCount();
            if(aSeat != null) {
               // When no state has a selection, count stays 0. For example, if getEndorseSeatCount
               // returns 2 and one seat is selected, 1 < 2 and the alert shows the notice
               // formatted with 2.
               count = SeatUtil.countSeats(aSeat.getSelectedSeats());
            }

            if(this.fragment.isEndorseProcess() && count < needSelectSeatNum) {
               String notice = this.fragment.getString(R.string.seat_tip_endorse, new Object[]{Integer.valueOf(needSelectSeatNum)});
               if(this.fragment.marketingResponseMo.endorseDetail != null) {
                  // The formatted notice is passed as the fallback when looking up the
                  // lockSeatNumWarn entry of endorseDescMap.
                  notice = OrderUtil.getMapValueOrDefault(this.fragment.marketingResponseMo.endorseDetail.endorseDescMap, "lockSeatNumWarn", notice);
               }

               this.fragment.getBaseActivity().alert(null, notice, "确定", null, null, null);
            } else {
               // If either dialog check returns true, the click ends without ordering.
               // OrderingSeatsCheck runs only when both return false.
               if(this.fragment.needShowCinemaMCardDialog()) {
                  return;
               }

               if(this.fragment.needShowMarketingToolSolutionDialog()) {
                  return;
               }

               this.fragment.OrderingSeatsCheck();
            }
         }
         break;
      }

   }
}
