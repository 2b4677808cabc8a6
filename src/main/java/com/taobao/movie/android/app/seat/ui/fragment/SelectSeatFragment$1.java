/*
 * Relays the outcome of the check for unpaid orders and locked seats back into the seat-selection
 * fragment. Each callback opens a page through SeatUiUtil, closes an order or unlocks seats
 * through the fragment, or moves on to locking the checked seats. The locking path ends in
 * onSeatsChecked, which adds a section id from the selected tab when that tab is valid. A seat
 * release goes on to SelectSeatFragment$1$1, which refreshes the seat map once the unlock
 * succeeds.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.seat.ui.util.CheckOrderAndLockedSeatsHelper;
import com.taobao.movie.android.app.seat.ui.util.SeatUiUtil;
import com.taobao.movie.android.app.seat.ui.util.SeatUtil;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.seat.model.FlagSeatMo;
import com.taobao.movie.seat.model.SeatMo;

import java.util.ArrayList;
import java.util.List;

class SelectSeatFragment$1 implements CheckOrderAndLockedSeatsHelper.CheckListener {
    final SelectSeatFragment this$0;

    SelectSeatFragment$1(SelectSeatFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onViewOrdersRequested() {
        SeatUiUtil.openUnpayTicket(this.this$0);
    }

    @Override
    public void onDismissed() {
        this.this$0.tryDoBack();
    }

    @Override
    public void onPayOrder(String orderId) {
        SeatUiUtil.openOrderDetail(this.this$0, orderId);
    }

    @Override
    public void onOrderCancelled(String orderId) {
        this.this$0.closeOrder(orderId);
    }

    @Override
    public void onSeatReleased(String lockSeatId) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        this.this$0.orderExtService.unlockAllSeats(this.this$0.hashCode(), lockSeatId, new SelectSeatFragment$1$1(this));
    }

    @Override
    public void onCheckCanceled() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Only the state whose name matches the container's current state is told of the cancel.
        // The loop stops at the first match and does nothing if no state matches.
        for (SelectSeatFragment.SeatState seatState : this.this$0.seatStateMap.values()) {
            if (this.this$0.seatContainer.getState().equals(seatState.getStateName())) {
                seatState.onCheckCanceled();
                return;
            }
        }
    }

    @Override
    public void onSeatLockedFound(SeatLockedMo seatLockedMo) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        SeatUiUtil.openOrdering(this.this$0.getBaseActivity(), seatLockedMo, this.this$0.scheduMo, this.this$0.marketingResponseMo, this.this$0.preSaleCode, this.this$0.cashCoupon, 2, this.this$0.userUseCurrentMcard, this.this$0.newMcardAvailable, this.this$0.endorseOrderId);
    }

    @Override
    public void onSeatsChecked(String lockSeatId, List<FlagSeatMo> flagSeatMos) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Clears the apply key kept from any earlier lock before a new lock starts; the lock
        // response in SelectSeatFragment$11 stores a fresh one.
        this.this$0.lockSeatApplyKey = null;
        ArrayList<SeatMo> seatMos = SeatUtil.collectSeats(flagSeatMos);
        // A section id is passed only when the switch view exists, is visible (0 is View.VISIBLE)
        // and its selected tab indexes into sectionIds. With three ids, tab 2 passes
        // sectionIds[2], while tab 3 or an empty list passes null.
        if (this.this$0.switchView == null || this.this$0.switchView.getVisibility() != 0 || this.this$0.switchView.getSelectedTabPosition() < 0) {
            this.this$0.LockSeat(seatMos, null);
        } else if (DataUtil.isEmptyList(this.this$0.sectionIds) || this.this$0.switchView.getSelectedTabPosition() >= this.this$0.sectionIds.size()) {
            this.this$0.LockSeat(seatMos, null);
        } else {
            this.this$0.LockSeat(seatMos, (String) this.this$0.sectionIds.get(this.this$0.switchView.getSelectedTabPosition()));
        }
    }
}
