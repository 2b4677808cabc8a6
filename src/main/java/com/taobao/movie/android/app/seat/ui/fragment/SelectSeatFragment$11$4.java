/*
 * Button handler for the general lock-failure alert. It saves the current selection and reloads
 * the seat map so locking can be tried again.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import android.content.DialogInterface;

class SelectSeatFragment$11$4 implements DialogInterface.OnClickListener {
    final SelectSeatFragment$11 this$1;

    SelectSeatFragment$11$4(SelectSeatFragment$11 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.this$1.this$0.saveSelected();
        this.this$1.this$0.refreshSeat();
    }
}
