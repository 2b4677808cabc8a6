/*
 * A dialog button handler that saves the fragment's seat selection and then refreshes the seats,
 * through the enclosing listener's fragment.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import android.content.DialogInterface;

class SelectSeatFragment$12$3 implements DialogInterface.OnClickListener {
    final SelectSeatFragment$12 lockListener;

    SelectSeatFragment$12$3(SelectSeatFragment$12 lockListener) {
        this.lockListener = lockListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The selection is saved first, so the refresh call runs after it has been stored.
        this.lockListener.fragment.saveSelected();
        this.lockListener.fragment.refreshSeat();
    }
}
