/*
 * Binds a community discussion post, with its text and a picture grid, on top of
 * BaseShareFavorCommentItem. The constructor stores the event listener a second time in
 * eventListener3. It passes that listener, with a shared RecycledViewPool, to the head view, the
 * picture grid and the bottom bar. onBindViewHolder lets the base class bind first and then fills
 * the post-specific views. A tap on the all-text label becomes event 61459, and the share button
 * is gated by SpecialDuringUtil and the discussion's status before event 6 is raised.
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
import com.taobao.movie.android.app.oscar.ui.community.view.CommunityExpandTextView;
import com.taobao.movie.android.app.oscar.ui.community.view.NinePictureView;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;

import com.taobao.movie.android.integration.utils.SpecialDuringUtil;
import unnamed.ResourceUtils;
import unnamed.ToastHelper2;
import unnamed.CollectionUtils6;
import unnamed.UtTracker;

public class CommunityDiscussItem extends BaseShareFavorCommentItem implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    protected RecyclerExtDataItem.OnItemEventListener eventListener3;
    /**
     * Supplied by the caller and passed to the picture grid at each bind, so the grids of
     * different rows can share views.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;

    public static class ViewHolder extends com.taobao.movie.android.app.oscar.ui.smartvideo.item.BaseShareFavorCommentItem.ViewHolder {
        public CommunityDiscussionItemHeadView community_item_head_view = ((CommunityDiscussionItemHeadView) findViewById(R.id.community_item_head_view));
        public CommunityDiscussItemBottomView community_bottom_layout = ((CommunityDiscussItemBottomView) findViewById(R.id.community_bottom_layout));
        public CommunityExpandTextView community_txt_content = ((CommunityExpandTextView) findViewById(R.id.community_txt_content));
        public TextView community_txt_all_txt = ((TextView) findViewById(R.id.community_txt_all_txt));
        public RelativeLayout community_txt_layout = ((RelativeLayout) findViewById(R.id.community_txt_layout));
        public NinePictureView community_nine_pic_view = ((NinePictureView) findViewById(R.id.community_nine_pic_view));

        public ViewHolder(View view) {
            super(view);
        }
    }

    public CommunityDiscussItem(DiscussionMo component, RecyclerExtDataItem.OnItemEventListener listener, RecyclerView.RecycledViewPool viewPool) {
        super(component, listener);
        this.eventListener3 = listener;
        this.recycledViewPool = viewPool;
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            return R.layout.community_pic_and_txt_item;
        }
        return ((Number) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ISurgeon iSurgeon = $surgeonFlag;
        // A supporting hook replaces the whole bind, including the base-class bind.
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, holder});
            return;
        }
        // The base bind runs even when the holder or data is null; the steps below need both.
        super.onBindViewHolder(holder);
        if (holder != null && getData() != null) {
            // The exposure is keyed by the discussion id and attached to the bound holder's item
            // view.
            UtTracker.INSTANCE.createExposureDog(((ViewHolder) getBoundHolder()).itemView).withControlName("TopicCellExpose").withUniqueId("TopicCellExpose." + ((DiscussionMo) getData()).id).expose();
            holder.itemView.setOnClickListener(new CommunityDiscussClickListener(this));
            holder.community_item_head_view.setData((DiscussionMo) getData(), this.eventListener3);
            holder.community_txt_all_txt.setOnClickListener(this);
            // The all-text label is hidden on every bind, so a recycled holder does not keep it
            // from an earlier post.
            holder.community_txt_all_txt.setVisibility(View.GONE);
            // The text is collapsed unless localNeedShowAllTxt is true; the callback receives this
            // item and holder.
            holder.community_txt_content.setText(((DiscussionMo) getData()).content, !((DiscussionMo) getData()).localNeedShowAllTxt, new CommunityDiscussExpandCallback(this, holder));
            // Null or empty content hides the whole text block. The picture grid below is likewise
            // hidden when imageList is null or empty, and it gets data only when shown.
            if (TextUtils.isEmpty(((DiscussionMo) getData()).content)) {
                holder.community_txt_layout.setVisibility(View.GONE);
            } else {
                holder.community_txt_layout.setVisibility(View.VISIBLE);
            }
            if (CollectionUtils6.isEmpty(((DiscussionMo) getData()).imageList)) {
                holder.community_nine_pic_view.setVisibility(View.GONE);
            } else {
                holder.community_nine_pic_view.setVisibility(View.VISIBLE);
                holder.community_nine_pic_view.setData(this.recycledViewPool, (DiscussionMo) getData(), this.eventListener3);
            }
            holder.community_bottom_layout.setData((DiscussionMo) getData(), this.eventListener3);
        }
    }

    @Override
    public void onClick(View v) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, v});
        } else if (getBoundHolder() != null && getData() != null) {
            // Only taps on the all-text label are handled, dispatching event 61459 with false; any
            // other view routed to this listener is ignored.
            if (v == ((ViewHolder) getBoundHolder()).community_txt_all_txt) {
                dispatchEvent(61459, Boolean.valueOf(false));
            }
        }
    }

    @Override
    public View.OnClickListener getShareClickListener() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            return v -> {
                // The checks run in order: a special-event period shows one toast, a discussion
                // that is not normal shows another, and otherwise event 6 is raised. Null data
                // skips the status check and goes straight to event 6.
                if (SpecialDuringUtil.isDuringInSpecialEvent()) {
                    ToastHelper2.showToast(0, ResourceUtils.getString4(R.string.during_special), false);
                } else if (getData() != null && !((DiscussionMo) getData()).isDiscussNormal()) {
                    ToastHelper2.showToast(0, ResourceUtils.getString4(R.string.common_share_status_error), false);
                } else {
                    onEvent(6);
                }
            };
        }
        return (View.OnClickListener) iSurgeon.surgeon$dispatch("1", new Object[]{this});
    }
}
