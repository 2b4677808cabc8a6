/*
 * Listener given to OffSingleOwnDialog that forwards each updated OffSingleInfo to the enclosing
 * fragment, reached through the seat state's this$0, so the user header icon can change.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import com.taobao.movie.android.app.offsingle.dialog.OffSingleOwnDialog;
import com.taobao.movie.android.integration.offsingle.OffSingleInfo;

class SelectSeatFragment$SeatState$1 implements OffSingleOwnDialog.OffSingleOwnDialogListener {
    final SelectSeatFragment.SeatState state;

    SelectSeatFragment$SeatState$1(SelectSeatFragment.SeatState seatState) {
        this.state = seatState;
    }

    @Override
    public void onInfoUpdated(OffSingleInfo offSingleInfo) {
        // The info is passed on unchanged, with no null check here.
        this.state.this$0.notifyUserHeaderIconChanged(offSingleInfo);
    }
}
