/*
 * A dialog button handler that saves the current selection and refreshes the seat map on the
 * enclosing listener's fragment.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import android.content.DialogInterface;

class SelectSeatFragment$12$4 implements DialogInterface.OnClickListener {
    final SelectSeatFragment$12 lockListener;

    SelectSeatFragment$12$4(SelectSeatFragment$12 lockListener) {
        this.lockListener = lockListener;
    }

    /**
     * Neither dialog nor which is read, so any button produces the same two calls.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.lockListener.fragment.saveSelected();
        this.lockListener.fragment.refreshSeat();
    }
}
