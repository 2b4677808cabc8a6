/*
 * Shows one video preview card in a list and opens the video when the card is tapped.
 * onBindViewHolder fills the card's cover, title and duration from the item's SmartVideoMo data,
 * stores the adapter position and makes the item its own click listener. onClick then launches the
 * video and reports the video id and stored position to an optional listener. The ViewHolder finds
 * its views once and loads a background image onto the cover.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.SmartVideoLauncher;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.utils.DensityUtils;
import unnamed.DurationFormatter;

public class HotPreviewItem extends RecyclerExtDataItem implements View.OnClickListener{
    public interface OnHotPreviewItemClickListener {
        void onHotPreviewItemClick(String videoId, int position);
    }
    /**
     * Captured at each bind and read by onClick, so the reported position is the one from the last
     * bind.
     */
    private int position;
    private OnHotPreviewItemClickListener clickListener;
    protected HotPreviewItem() {
        super(null);
    }
    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_frag_hot_item_preview_video;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindItemView((ViewHolder) holder);
    }

    public void bindItemView(ViewHolder holder) {
        position = holder.getAdapterPosition();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.root.getLayoutParams();
        // Only the first card gets the wider gap: position 0 gives dp2px(15), position 3 gives
        // dp2px(9). The margin is set on every bind because holders are reused across positions.
        params.leftMargin = (int) DensityUtils.dp2px(position == 0 ? 15.0F : 9.0F);
        holder.root.setLayoutParams(params);
        // A duration of zero or below clears the text, so a reused holder does not keep an earlier
        // card's duration.
        holder.mItemDuration.setText(((SmartVideoMo) data).duration > 0 ? DurationFormatter.format(((SmartVideoMo) data).duration) : "");
        holder.mItemCover.setUrl(((SmartVideoMo) data).coverUrl);
        holder.mItemTitle.setText(((SmartVideoMo) data).title);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The launch happens before, and regardless of, the listener check below.
        SmartVideoLauncher.launch(v.getContext(), (SmartVideoMo) getData());
        if (clickListener != null && getData() != null) {
            clickListener.onHotPreviewItemClick(((SmartVideoMo) getData()).id, position);
        }
    }

    /**
     * Holds the card's views so each bind can reach them without further lookups.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public LinearLayout root;
        public SimpleDraweeView mItemCover;
        public TextView mItemTitle;
        public TextView mItemDuration;
        public ViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            mItemCover = itemView.findViewById(R.id.hot_preview_item_cover);
            CommonImageProloadUtil.loadBackground(mItemCover, "http://images.example/tfs/preview-cover-background.png");
            mItemTitle = itemView.findViewById(R.id.film_name);
            mItemDuration = itemView.findViewById(R.id.hot_preview_item_duration);
        }
    }
}
