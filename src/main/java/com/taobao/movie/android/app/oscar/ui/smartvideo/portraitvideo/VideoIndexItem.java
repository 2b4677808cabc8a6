/*
 * Shows one SmartVideoMo as a RecyclerView row in the portrait video index list. onBindViewHolder
 * passes the holder to bindItemView, which reports a bind event to the optional play listener. It
 * then fills the duration, cover and title, applies the selection foreground and registers this
 * item as the row's click handler. A click sends the video id and the stored position to the
 * optional index listener. setItemSelected stores the selection and also paints the current
 * holder, so the highlight holds after later rebinds.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.video.interfaz.IFragmentPlayListener;
import unnamed.DurationFormatter;

public class VideoIndexItem extends RecyclerExtDataItem implements View.OnClickListener {


    /**
     * Stays null when none is passed, and onClick then ignores clicks.
     */
    private OnVideoIndexItemClickListener clickListener;

    /**
     * Fixed at construction and passed to both listeners; it does not follow later reordering of
     * the adapter.
     */
    private int position;

    private IFragmentPlayListener fragmentPlayListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindItemView((ViewHolder) holder);
    }

    /**
     * mo becomes the item's data, which the other methods cast to SmartVideoMo; a null listener
     * argument leaves its field null.
     */
    public VideoIndexItem(SmartVideoMo mo, int position, OnVideoIndexItemClickListener clickListener, IFragmentPlayListener plugin) {
        super(mo);
        this.position = position;
        if (clickListener != null)
            this.clickListener = clickListener;
        if (plugin != null)
            fragmentPlayListener = plugin;

    }

    @Override
    public int getLayoutId() {
        return R.layout.portrait_video_index_item;
    }


    /**
     * The holder must be this class's ViewHolder; data is cast to SmartVideoMo on each access.
     */
    public void bindItemView(ViewHolder holder) {

        if (null != fragmentPlayListener) {
            // 1: item bound event
            fragmentPlayListener.onEventListener(1, holder.itemView, (SmartVideoMo) data, position, "portraitvideolist");
        }
        // A zero or negative duration clears the text, and a positive value is formatted.
        holder.mItemDuration.setText(
            ((SmartVideoMo) data).duration > 0 ? DurationFormatter.formatDuration(((SmartVideoMo) data).duration) : "");
        // Cover and title are set on every bind, so a recycled holder does not keep another item's.
        holder.mItemCover.setUrl(((SmartVideoMo) data).coverUrl);
        holder.mItemTitle.setText(TextUtils.isEmpty(((SmartVideoMo) data).title) ? "" : ((SmartVideoMo) data).title);

        // The unselected branch clears the foreground, so a recycled row does not keep a highlight
        // from an earlier item.
        if (holder != null && holder.mFrameLayouts != null) {
            if (selected) {
                holder.mFrameLayouts.setForeground(holder.mFrameLayouts.getContext().getResources().getDrawable(R.drawable.portrait_index_item_select_foreground));
            } else {
                holder.mFrameLayouts.setForeground(null);
            }
        }
        // The row's view points at whichever item bound it last, so clicks report that item's id
        // and position.
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks need both a listener and data; otherwise they are dropped.
        if (clickListener != null && getData() != null)
            clickListener.onVideoIndexItemClick(((SmartVideoMo) getData()).id, position);
    }

    /**
     * Read in bindItemView so the highlight is applied again on every bind.
     */
    private boolean selected = false;

    /**
     * After storing the flag and calling refreshItem, the foreground is set directly on the
     * current holder when it exists and has its frame layout; with no holder, only the flag is
     * kept for the next bind.
     */
    public void setItemSelected(boolean selected) {
        this.selected = selected;
        refreshItem();
        if (null != getViewHolder() && null != ((ViewHolder) getViewHolder()).mFrameLayouts) {
            if (selected) {
                ((ViewHolder) viewHolder).mFrameLayouts.setForeground(((ViewHolder) viewHolder).mFrameLayouts.getContext().getResources().getDrawable(R.drawable.portrait_index_item_select_foreground));
            } else {
                ((ViewHolder) viewHolder).mFrameLayouts.setForeground(null);
            }
        }

    }

    /**
     * Looks up the four child views once per holder by id.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        public SimpleDraweeView mItemCover;
        public TextView mItemTitle;
        public TextView mItemDuration;
        public FrameLayout mFrameLayouts;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemCover = (SimpleDraweeView) itemView.findViewById(R.id.video_item_cover);
            mItemTitle = (TextView) itemView.findViewById(R.id.video_item_title);
            mItemDuration = (TextView) itemView.findViewById(R.id.video_item_duration);
            mFrameLayouts = (FrameLayout) itemView.findViewById(R.id.index_item_layout);

        }
    }

    public interface OnVideoIndexItemClickListener {
        void onVideoIndexItemClick(String dataId, int position);
    }
}
