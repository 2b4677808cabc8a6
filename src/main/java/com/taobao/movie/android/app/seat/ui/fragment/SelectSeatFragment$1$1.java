/*
 * Receives the result of the unlock request sent when a locked seat is released, and reloads the
 * seat map of the owning fragment.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;

import java.util.ArrayList;

class SelectSeatFragment$1$1 extends MtopResultSimpleListener {
    final SelectSeatFragment$1 this$1;

    SelectSeatFragment$1$1(SelectSeatFragment$1 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onSuccess(Object result) {
        refreshIfVisible((ArrayList) result);
    }

    public void refreshIfVisible(ArrayList<Boolean> result) {
        // The refresh runs only while the fragment is still active, because the reply can come
        // back after it has gone.
        if (UiUtils.isFragmentActive(this.this$1.this$0)) {
            this.this$1.this$0.refreshSeat();
        }
    }
}
