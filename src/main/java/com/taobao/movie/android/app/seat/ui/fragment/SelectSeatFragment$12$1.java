/*
 * A Runnable that, when run, has the enclosing listener's fragment lock the seats that listener
 * holds.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import com.pnf.dex2jar2;

class SelectSeatFragment$12$1 implements Runnable {
    final SelectSeatFragment$12 lockListener;

    SelectSeatFragment$12$1(SelectSeatFragment$12 lockListener) {
        this.lockListener = lockListener;
    }

    @Override
    public void run() {

            dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The fragment and seats are read when run() executes, not when this object is built.
        this.lockListener.fragment.LockSeat(this.lockListener.seats);
    }


}
