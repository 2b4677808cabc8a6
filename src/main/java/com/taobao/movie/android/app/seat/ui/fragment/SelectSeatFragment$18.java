/*
 * Dialog button that hands over to the host activity's back handling, so it runs the same path as
 * a hardware back press.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import android.content.DialogInterface;

class SelectSeatFragment$18 implements DialogInterface.OnClickListener {
    final SelectSeatFragment this$0;

    SelectSeatFragment$18(SelectSeatFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.this$0.getBaseActivity().onBackPressed();
    }
}
