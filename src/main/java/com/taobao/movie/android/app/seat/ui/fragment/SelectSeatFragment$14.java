/*
 * Restores a saved seat selection for one state key and then shows the core state. If seatStateMap
 * has no entry for the key, the CoreState entry is used instead. If that entry is missing too,
 * nothing is restored or shown.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import com.pnf.dex2jar2;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;

import java.util.ArrayList;

class SelectSeatFragment$14 extends MtopResultSimpleListener {
    final SelectSeatFragment this$0;
    final String val$stateKey;

    SelectSeatFragment$14(SelectSeatFragment this$0, String stateKey) {
        this.this$0 = this$0;
        this.val$stateKey = stateKey;
    }

    @Override
    public void onSuccess(Object result) {
        handleSeatStates((ArrayList) result);
    }

    public void handleSeatStates(ArrayList<String> states) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (UiUtils.isFragmentActive(this.this$0)) {
            SelectSeatFragment.SeatState coreState = (SelectSeatFragment.SeatState) this.this$0.seatStateMap.get(this.val$stateKey);
            if (coreState == null) {
                coreState = (SelectSeatFragment.SeatState) this.this$0.seatStateMap.get("CoreState");
            }
            if (coreState != null) {
                coreState.restoreSeatSelection(states);
                // CoreState is shown even when the selection went into the state named by
                // stateKey.
                this.this$0.showState("CoreState");
            }
        }
    }
}
