/*
 * A dialog button handler that stores the user's current seat selection on the enclosing
 * listener's fragment and then refreshes the seat map.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import android.content.DialogInterface;

class SelectSeatFragment$12$2 implements DialogInterface.OnClickListener {
    final SelectSeatFragment$12 lockListener;

    SelectSeatFragment$12$2(SelectSeatFragment$12 lockListener) {
        this.lockListener = lockListener;
    }

    /**
     * The button index is ignored, so every button wired to this handler acts the same.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.lockListener.fragment.saveSelected();
        this.lockListener.fragment.refreshSeat();
    }
}
