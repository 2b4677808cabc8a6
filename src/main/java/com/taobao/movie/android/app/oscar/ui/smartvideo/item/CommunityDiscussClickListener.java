/*
 * Forwards a click on a community discussion item to the item as event 61459 with Boolean.FALSE,
 * unless the static ISurgeon hook claims the call first.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class CommunityDiscussClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CommunityDiscussItem communityDiscussItem;

    CommunityDiscussClickListener(CommunityDiscussItem communityDiscussItem) {
        this.communityDiscussItem = communityDiscussItem;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        // No view state is read; the clicked view only reaches the hook.
        this.communityDiscussItem.dispatchEvent(61459, Boolean.FALSE);
    }
}
