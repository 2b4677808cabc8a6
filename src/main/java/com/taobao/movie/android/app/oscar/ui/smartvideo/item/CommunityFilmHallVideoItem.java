/*
 * A recycler list item that shows one SmartVideoMo as a card with cover, title, recommendation
 * text and, when it is positive, a formatted duration. The position given at construction is kept
 * and used as the index suffix in two tracking reports: the exposure report built on bind and the
 * click report sent when the card is tapped. A tap opens the long-video page for the item's data
 * and then commits the click event. Like the other items, each override hands the call to an
 * installed hotfix patch when one supports its key.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import unnamed.ExposureTagBuilder;
import unnamed.MovieNavigator2;
import unnamed.StringBuilderUtil2;
import unnamed.TimeFormatter;
import unnamed.UtTracker;

public class CommunityFilmHallVideoItem extends RecyclerExtDataItem<CommunityFilmHallVideoItem.ViewHolder, SmartVideoMo> {
    // Hotfix hook: when a patch is installed, calls are dispatched to it
    private static transient ISurgeon $surgeonFlag;
    /**
     * This is the list index supplied by the creator and used only for tracking; for example,
     * position 3 gives the control name "movieonline.ditem_3".
     */
    private int position;

    // Opens the video and reports the click with the item's position
    public static void onVideoItemClick(CommunityFilmHallVideoItem entity, View view) {
        // Navigation runs before tracking, and both read entity.data; the report also reads
        // show.id, so the data's show must be set.
        MovieNavigator2.INSTANCE.openLongVideo(view.getContext(), (SmartVideoMo) entity.data);
        UtTracker.instance.newClickBuilder().setEventName("ArtMovieOnlineClick").setControlName(StringBuilderUtil2.createBuilder("movieonline.ditem_").append(entity.position).toString()).setNeedCommit(true).addParam("show_id", ((SmartVideoMo) entity.data).show.id).commit();
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? (Integer) surgeon.surgeon$dispatch("2", new Object[]{this}) : R.layout.community_filmhall_video_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.root.getLayoutParams();
        holder.root.setLayoutParams(layoutParams);
        int duration = ((SmartVideoMo) data).duration;
        // A zero or negative duration hides both the text and its icon. Both branches set
        // visibility because a recycled holder may still show the previous item's state.
        if (duration > 0) {
            holder.mItemDuration.setText(TimeFormatter.instance.formatDuration(duration));
            holder.mItemDuration.setVisibility(View.VISIBLE);
            holder.durationIconfont.setVisibility(View.VISIBLE);
        } else {
            holder.mItemDuration.setVisibility(View.GONE);
            holder.durationIconfont.setVisibility(View.GONE);
        }
        holder.mItemCover.setUrl(((SmartVideoMo) data).coverUrl);
        holder.mItemTitle.setText(((SmartVideoMo) data).showName);
        holder.introTxt.setText(((SmartVideoMo) data).recommendReason);
        View view = holder.itemView;
        // A new listener is made on every bind so the click always refers to this item, not one
        // that used the recycled view before.
        view.setOnClickListener(v -> onVideoItemClick(this, v));
        // The exposure uses the same "movieonline.ditem_" prefix and position as the click report,
        // with source_page fixed to "1".
        ExposureDog exportParam = DogCat.INSTANCE.exposeBuilder(view).setEventName("ArtMovieOnlineExpose");
        ExposureTagBuilder.appendIndex(StringBuilderUtil2.createBuilder("movieonline.ditem_"), this.position, exportParam).addArgs("source_page", "1", "show_id", ((SmartVideoMo) data).show.id).commit();
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public LinearLayout root;
        public TextView introTxt;
        public SimpleDraweeView mItemCover;
        public TextView mItemDuration;
        public TextView mItemTitle;
        /**
         * This icon is shown and hidden together with mItemDuration. It is private, but the outer
         * class can still reach it because the holder is a nested class.
         */
        private MIconfontTextView durationIconfont;

        public ViewHolder(View itemView) {
            super(itemView);
            this.root = itemView.findViewById(R.id.root);
            this.mItemCover = itemView.findViewById(R.id.hot_preview_item_cover);
            this.mItemTitle = itemView.findViewById(R.id.film_name);
            this.mItemDuration = itemView.findViewById(R.id.hot_preview_item_duration);
            this.introTxt = itemView.findViewById(R.id.tv_video_introduce);
            this.durationIconfont = itemView.findViewById(R.id.time_length_iconfont);
        }
    }

    public CommunityFilmHallVideoItem(SmartVideoMo data, int position) {
        super(data);
        this.position = position;
    }
}
