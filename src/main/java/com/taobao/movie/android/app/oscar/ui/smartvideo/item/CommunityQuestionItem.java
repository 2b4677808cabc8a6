/*
 * A list item that shows a DiscussionMo question with a header, expandable text, an optional
 * picture grid and a bottom action bar, built on a share/favor/comment base item. Binding runs the
 * base bind first, then records an exposure, wires the clicks and passes the discussion and the
 * event listener to each child view. A tap on the whole card or on the "all text" view dispatches
 * event 61459 with FALSE. The share listener shows a toast instead of sharing during a special
 * event or when the discussion is not in its normal state, and otherwise raises event 6.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.community.view.CommunityDiscussItemBottomView;
import com.taobao.movie.android.app.oscar.ui.community.view.CommunityDiscussionItemHeadView;
import com.taobao.movie.android.app.oscar.ui.community.view.CommunityExpandQuestionTextView;
import com.taobao.movie.android.app.oscar.ui.community.view.NinePictureView;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;

import com.taobao.movie.android.integration.utils.SpecialDuringUtil;
import unnamed.ResourceUtils;
import unnamed.ToastHelper2;
import unnamed.CollectionUtils6;
import unnamed.StringBuilderUtil2;
import unnamed.UtTracker;

public class CommunityQuestionItem extends BaseShareFavorCommentItem<CommunityQuestionItem.ViewHolder, DiscussionMo> implements View.OnClickListener {
    // Hotfix hook: when a patch is installed, calls are dispatched to it
    private static transient ISurgeon $surgeonFlag;
    /**
     * This is the same listener that goes to the super constructor; it is kept here so it can be
     * handed to the head, picture and bottom views.
     */
    protected RecyclerExtDataItem.OnItemEventListener itemEventListener;
    /**
     * The pool comes from the creator and is passed to the picture grid, so nested lists can share
     * recycled views.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;

    @Override
    public View.OnClickListener getShareClickListener() {
        ISurgeon surgeon = $surgeonFlag;
        // Each call returns a new listener bound to this item.
        return InstrumentAPI.support(surgeon, "1") ? (View.OnClickListener) surgeon.surgeon$dispatch("1", new Object[]{this}) : v -> {
            // The special-event check comes first and wins over the status check. When the data is
            // null the status check is skipped and the share event is raised.
            if (SpecialDuringUtil.isDuringInSpecialEvent()) {
                ToastHelper2.showToast(0, ResourceUtils.getString4(R.string.during_special), false);
            } else if (getData() != null && !getData().isDiscussNormal()) {
                ToastHelper2.showToast(0, ResourceUtils.getString4(R.string.common_share_status_error), false);
            } else {
                onEvent(6);
            }
        };
    }

    public CommunityQuestionItem(DiscussionMo data, RecyclerExtDataItem.OnItemEventListener eventListener, RecyclerView.RecycledViewPool recycledViewPool) {
        super(data, eventListener);
        this.itemEventListener = eventListener;
        this.recycledViewPool = recycledViewPool;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? (Integer) surgeon.surgeon$dispatch("2", new Object[]{this}) : R.layout.community_question_pic_and_txt_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, holder});
            return;
        }
        super.onBindViewHolder(holder);
        // The base bind runs even when the holder or data is null; in that case nothing below
        // changes.
        if (holder != null && getData() != null) {
            DiscussionMo discussion = (DiscussionMo) getData();
            // The flag is cleared before the head and bottom views receive this same object.
            discussion.localNeedShowSourceFrom = false;
            // The exposure is attached to the bound holder's itemView, not the holder parameter.
            // The spm id is the prefix plus the discussion id; for example, id 42 gives
            // "TopicCellExpose.42".
            UtTracker.instance.exposeBuilder(((ViewHolder) getBoundHolder()).itemView).setEventName("TopicCellExpose").setSpmId(StringBuilderUtil2.createBuilder("TopicCellExpose.").append(((DiscussionMo) getData()).id).toString()).commit();
            View view = holder.itemView;
            view.setOnClickListener(this);
            holder.community_item_head_view.setData((DiscussionMo) getData(), this.itemEventListener);
            holder.community_txt_all_txt.setOnClickListener(this);
            // The "all text" view is hidden on every bind. The expand callback receives this item
            // and holder, so it can act on the holder after the text is measured.
            holder.community_txt_all_txt.setVisibility(View.GONE);
            // The second argument is true unless localNeedShowAllTxt is set, so the text starts
            // collapsed unless the data remembers it as expanded.
            holder.community_txt_content.setText(((DiscussionMo) getData()).content, !((DiscussionMo) getData()).localNeedShowAllTxt, new CommunityQuestionExpandCallback(this, holder));
            holder.community_txt_content.requestLayout();
            // Null or empty content hides the whole text block, including the "all text" view
            // inside it.
            if (TextUtils.isEmpty(((DiscussionMo) getData()).content)) {
                holder.community_txt_layout.setVisibility(View.GONE);
            } else {
                holder.community_txt_layout.setVisibility(View.VISIBLE);
            }
            // The grid gets its data only when images exist; otherwise it is hidden and keeps
            // whatever it showed before.
            if (CollectionUtils6.isEmpty(((DiscussionMo) getData()).imageList)) {
                holder.community_nine_pic_view.setVisibility(View.GONE);
            } else {
                holder.community_nine_pic_view.setVisibility(View.VISIBLE);
                holder.community_nine_pic_view.setData(this.recycledViewPool, (DiscussionMo) getData(), this.itemEventListener);
            }
            holder.community_bottom_layout.setData((DiscussionMo) getData(), this.itemEventListener);
        }
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, v});
        } else if (getBoundHolder() != null && getData() != null) {
            // Clicks are compared against the bound holder's views. A click from a view no longer
            // bound to this item, or any other view, does nothing.
            if (v == ((ViewHolder) getBoundHolder()).itemView) {
                dispatchEvent(61459, Boolean.FALSE);
            } else if (v == ((ViewHolder) getBoundHolder()).community_txt_all_txt) {
                dispatchEvent(61459, Boolean.FALSE);
            }
        }
    }

    public static class ViewHolder extends BaseShareFavorCommentItem.ViewHolder {
        public CommunityDiscussionItemHeadView community_item_head_view;
        public CommunityDiscussItemBottomView community_bottom_layout;
        public NinePictureView community_nine_pic_view;
        public TextView community_txt_all_txt;
        public CommunityExpandQuestionTextView community_txt_content;
        public RelativeLayout community_txt_layout;

        public ViewHolder(View itemView) {
            super(itemView);
            this.community_item_head_view = itemView.findViewById(R.id.community_item_head_view);
            this.community_nine_pic_view = itemView.findViewById(R.id.community_nine_pic_view);
            this.community_bottom_layout = itemView.findViewById(R.id.community_bottom_layout);
            this.community_txt_layout = itemView.findViewById(R.id.community_txt_layout);
            this.community_txt_content = itemView.findViewById(R.id.community_txt_content);
            this.community_txt_all_txt = itemView.findViewById(R.id.community_txt_all_txt);
        }
    }
}
