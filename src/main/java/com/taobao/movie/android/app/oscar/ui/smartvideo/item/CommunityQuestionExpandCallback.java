/*
 * Keeps the "all text" label of a question item in step with its expandable question text view:
 * hidden on expand and on onLoss, visible on collapse. Each callback defers to the static ISurgeon
 * hook when it reports support for its key, "1", "2" or "3".
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.community.view.CommunityExpandQuestionTextView;

public class CommunityQuestionExpandCallback implements CommunityExpandQuestionTextView.Callback {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Null is tolerated; every callback skips its visibility change when the holder is missing.
     */
    final CommunityQuestionItem.ViewHolder viewHolder;

    CommunityQuestionExpandCallback(CommunityQuestionItem CommunityQuestionItem, CommunityQuestionItem.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onExpand() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        if (viewHolder != null) {
            viewHolder.community_txt_all_txt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCollapse() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        if (viewHolder != null) {
            // Collapse is the only callback that shows the label.
            viewHolder.community_txt_all_txt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoss() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        if (viewHolder != null) {
            // GONE rather than INVISIBLE, so the hidden label frees its layout space.
            viewHolder.community_txt_all_txt.setVisibility(View.GONE);
        }
    }
}
