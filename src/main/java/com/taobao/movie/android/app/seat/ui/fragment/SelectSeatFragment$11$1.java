/*
 * Repeats the seat-lock call with the same seats and apply key. It runs after a delay while the
 * lock status is still in progress.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import com.pnf.dex2jar2;

class SelectSeatFragment$11$1 implements Runnable {
    final SelectSeatFragment$11 this$1;

    SelectSeatFragment$11$1(SelectSeatFragment$11 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void run() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        this.this$1.this$0.LockSeat(this.this$1.val$seats, this.this$1.val$applyKey);
    }
}
