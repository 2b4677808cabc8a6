/*
 * Dialog button that asks the order service to unlock every seat under the fragment's current
 * lockSeatApplyKey, with no result listener. It then finishes the activity without waiting for the
 * unlock.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import android.content.DialogInterface;

import com.pnf.dex2jar2;

class SelectSeatFragment$17 implements DialogInterface.OnClickListener {
    final SelectSeatFragment this$0;

    SelectSeatFragment$17(SelectSeatFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        this.this$0.orderExtService.unlockAllSeats(hashCode(), this.this$0.lockSeatApplyKey, null);
        this.this$0.getBaseActivity().finish();
    }
}
