/*
 * Reacts to a question text view expanding, collapsing or losing its expandable state by showing
 * or hiding the holder's "all text" label, so the label stays visible only while the text is
 * folded. Each callback first lets an installed surgeon patch take over by its string id.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.community.view.CommunityExpandQuestionTextView;

public class CommunityQuestionItem$1 implements CommunityExpandQuestionTextView.Callback {

    /**
     * Shared by every instance; when support accepts a method's id, the call goes to the patch
     * with this as its argument and the normal body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    final CommunityQuestionItem.ViewHolder holder;

    /**
     * The enclosing item argument is not stored; only the holder is kept.
     */
    CommunityQuestionItem$1(CommunityQuestionItem communityQuestionItem, CommunityQuestionItem.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public void onCollapse() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        CommunityQuestionItem.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            // 0 is View.VISIBLE, so the label shows again after collapsing.
            viewHolder.community_txt_all_txt.setVisibility(0);
        }
    }

    @Override
    public void onExpand() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        CommunityQuestionItem.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            viewHolder.community_txt_all_txt.setVisibility(8);
        }
    }

    @Override
    public void onLoss() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        CommunityQuestionItem.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            // 8 is View.GONE, the same result as onExpand, removing the label and its space.
            viewHolder.community_txt_all_txt.setVisibility(8);
        }
    }
}
