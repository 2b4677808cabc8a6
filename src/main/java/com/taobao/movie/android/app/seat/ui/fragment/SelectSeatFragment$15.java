/*
 * Restores a saved seat selection into the CoreState entry of seatStateMap and then shows that
 * state. If the fragment is inactive or there is no CoreState entry, it does nothing.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import com.pnf.dex2jar2;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;

import java.util.ArrayList;

class SelectSeatFragment$15 extends MtopResultSimpleListener {
    final SelectSeatFragment this$0;

    SelectSeatFragment$15(SelectSeatFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(Object result) {
        handleCoreState((ArrayList) result);
    }

    public void handleCoreState(ArrayList<String> coreStates) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (UiUtils.isFragmentActive(this.this$0)) {
            SelectSeatFragment.SeatState coreState = (SelectSeatFragment.SeatState) this.this$0.seatStateMap.get("CoreState");
            if (coreState != null) {
                // Unlike SelectSeatFragment$14, there is no caller-given key to try first.
                coreState.restoreSeatSelection(coreStates);
                this.this$0.showState("CoreState");
            }
        }
    }
}
