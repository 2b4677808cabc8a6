/*
 * Handles the seat-lock request for one seat list and apply key. A status containing DOING
 * schedules the same lock again after the server's interval, through the fragment's handler and
 * lockTask. A status containing SUCCESS records the locked seats and opens the ordering page. A
 * failure clears the stored apply key and shows an alert chosen by the failure state; some of
 * these alerts have buttons that save the selection and refresh the map.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.seat.ui.util.SeatUiUtil;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;

import java.util.List;

class SelectSeatFragment$11 extends MtopResultSimpleListener {
    final SelectSeatFragment this$0;
    final String val$applyKey;
    final List val$seats;

    SelectSeatFragment$11(SelectSeatFragment this$0, List seats, String applyKey) {
        this.this$0 = this$0;
        this.val$seats = seats;
        this.val$applyKey = applyKey;
    }

    @Override
    public void onSuccess(Object result) {
        handleLockResponse((SeatLockedMo) result);
    }

    public void handleLockResponse(SeatLockedMo seatLockedMo) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (UiUtils.isFragmentActive(this.this$0)) {
            // Every response stores its apply key, so SelectSeatFragment$17 unlocks with the
            // newest key when the user leaves.
            this.this$0.lockSeatApplyKey = seatLockedMo.applyKey;
            if (seatLockedMo.status.indexOf("DOING") != -1) {
                // Any pending retry is removed first, so only one lockTask is queued at a time.
                this.this$0.mHandler.removeCallbacks(this.this$0.lockTask);
                this.this$0.lockTask = new SelectSeatFragment$11$1(this);
                this.this$0.mHandler.postDelayed(this.this$0.lockTask, seatLockedMo.interval);
            }
            // This check is separate from the DOING check, so a status containing both words both
            // schedules a retry and opens the ordering page.
            if (seatLockedMo.status.indexOf("SUCCESS") != -1) {
                this.this$0.orderingSeats = this.val$seats;
                this.this$0.getBaseActivity().dismissProgressDialog();
                SeatUiUtil.openOrdering(this.this$0.getBaseActivity(), seatLockedMo, this.this$0.scheduMo, this.this$0.marketingResponseMo, this.this$0.preSaleCode, this.this$0.cashCoupon, 2, this.this$0.userUseCurrentMcard, this.this$0.newMcardAvailable, this.this$0.endorseOrderId);
            }
        }
    }

    @Override
    public void onFail(int code, int state, String msg) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (UiUtils.isFragmentActive(this.this$0)) {
            this.this$0.getBaseActivity().dismissProgressDialog();
            this.this$0.lockSeatApplyKey = null;
            // State 55007 shows the seat cap from mtopSeatMap.maxCanBuy; a cap of 4 reads as "at
            // most 4 seats can be chosen". States 55025 and 58009 share the seats-taken alert, and
            // 65536 shows the server's msg. Any other state gets the alert saying the cinema
            // system is busy.
            switch (state) {
                case 55007:
                    this.this$0.getBaseActivity().alert(null, "最多可选" + this.this$0.marketingResponseMo.mtopSeatMap.maxCanBuy + "个座位", "确定", null, null, null);
                    return;
                case 55025:
                case 58009:
                    this.this$0.getBaseActivity().alert(null, "您选择的座位已被抢，赶紧另外选个座位下单吧", this.this$0.getString(R.string.btn_reselect_seat), new SelectSeatFragment$11$2(this), null, null);
                    return;
                case 58013:
                    this.this$0.getBaseActivity().alert(null, "请选择同一个区域的座位", "确定", null, null, null);
                    return;
                case 65536:
                    this.this$0.getBaseActivity().alert(null, msg, "我知道了", new SelectSeatFragment$11$3(this), null, null);
                    return;
                default:
                    this.this$0.getBaseActivity().alert(null, "由于影院系统繁忙，您的座位锁定失败，请重试或更换场次", "我知道了", new SelectSeatFragment$11$4(this), null, null);
                    return;
            }
        }
    }
}
