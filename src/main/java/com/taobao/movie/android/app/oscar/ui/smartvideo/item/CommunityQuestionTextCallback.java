/*
 * Keeps the visibility of a view holder's community_txt_all_txt view in step with an expandable
 * question text view: onCollapse makes it VISIBLE, while onExpand and onLoss hide it with GONE.
 * The holder is fixed at construction, and each callback checks it for null before touching the
 * view.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.oscar.ui.community.view.CommunityExpandQuestionTextView;

// Shows the "all text" link only while the question text is collapsed.
public class CommunityQuestionTextCallback implements CommunityExpandQuestionTextView.Callback {
    private static transient /* synthetic */ IpChange $ipChange;
    /**
     * Set once by the constructor; each callback skips its view change when this is null.
     */
    final CommunityQuestionItem.ViewHolder holder;

    CommunityQuestionTextCallback(CommunityQuestionItem communityQuestionItem, CommunityQuestionItem.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override // com.taobao.movie.android.app.oscar.ui.community.view.CommunityExpandQuestionTextView.Callback
    public void onExpand() {
        IpChange ipChange = $ipChange;
        // When support reports a handler for this id, the call goes to ipc$dispatch with this
        // instance and the body is skipped; the other two callbacks follow the same pattern with
        // their own ids.
        if (AndroidInstantRuntime.support(ipChange, "989571960")) {
            ipChange.ipc$dispatch("989571960", new Object[]{this});
            return;
        }
        CommunityQuestionItem.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            viewHolder.community_txt_all_txt.setVisibility(View.GONE);
        }
    }

    @Override // com.taobao.movie.android.app.oscar.ui.community.view.CommunityExpandQuestionTextView.Callback
    public void onLoss() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1500078705")) {
            ipChange.ipc$dispatch("-1500078705", new Object[]{this});
            return;
        }
        CommunityQuestionItem.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            // GONE rather than INVISIBLE, so the view gives up its layout space, the same as after
            // onExpand.
            viewHolder.community_txt_all_txt.setVisibility(View.GONE);
        }
    }

    @Override // com.taobao.movie.android.app.oscar.ui.community.view.CommunityExpandQuestionTextView.Callback
    public void onCollapse() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "956311109")) {
            ipChange.ipc$dispatch("956311109", new Object[]{this});
            return;
        }
        CommunityQuestionItem.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            viewHolder.community_txt_all_txt.setVisibility(View.VISIBLE);
        }
    }
}
