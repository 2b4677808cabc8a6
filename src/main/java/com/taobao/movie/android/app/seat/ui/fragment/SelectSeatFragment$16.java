/*
 * Dialog button that closes the unpaid order for showKey and finishes the activity without waiting
 * for the reply. It passes this listener's own hash code, not the fragment's, and its callback
 * checks that the fragment is still active.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import android.content.DialogInterface;

import com.pnf.dex2jar2;

class SelectSeatFragment$16 implements DialogInterface.OnClickListener {
    final SelectSeatFragment this$0;
    final String val$showKey;

    SelectSeatFragment$16(SelectSeatFragment this$0, String showKey) {
        this.this$0 = this$0;
        this.val$showKey = showKey;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        this.this$0.orderExtService.closeUnpayOrder(hashCode(), this.val$showKey, false, new SelectSeatFragment$16$1(this));
        this.this$0.getBaseActivity().finish();
    }
}
