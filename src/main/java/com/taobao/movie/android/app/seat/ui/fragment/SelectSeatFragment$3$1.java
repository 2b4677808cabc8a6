/*
 * Refreshes the seat map after a successful check, but only while the fragment is attached and its
 * activity is still alive. The returned list of booleans is not read.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;

import java.util.ArrayList;

class SelectSeatFragment$3$1 extends MtopResultSimpleListener<ArrayList<Boolean>> {
    final SelectSeatFragment$3 listener;

    SelectSeatFragment$3$1(SelectSeatFragment$3 checkListener) {
        this.listener = checkListener;
    }

    @Override
    public void onSuccess(ArrayList<Boolean> result) {
        this.refreshSeatIfAdded(result);
    }

    public void refreshSeatIfAdded(ArrayList<Boolean> result) {
        if(this.listener.fragment.isAdded() && this.listener.fragment.getActivity() != null && !this.listener.fragment.getActivity().isFinishing()) {
            this.listener.fragment.refreshSeat();
        }

    }
}
