/*
 * Dialog button handler that closes the page by calling onBackPressed on the fragment's activity,
 * whichever button index it receives.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import android.content.DialogInterface;

class SelectSeatFragment$SeatPageListener$1 implements DialogInterface.OnClickListener {
    final SelectSeatFragment.SeatPageListener listener;

    SelectSeatFragment$SeatPageListener$1(SelectSeatFragment.SeatPageListener seatPageListener) {
        this.listener = seatPageListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The fragment is reached through the listener's this$0, so getBaseActivity must be
        // non-null when the button is pressed.
        this.listener.this$0.getBaseActivity().onBackPressed();
    }
}
