/*
 * Holds view references for one index list item, looked up once when the holder is created so
 * later binding skips repeated lookups.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;

/**
 * describe：索引列表项的holder，展示封面+标题+时长
 */

public class VideoIndexItem$ViewHolder extends CustomRecyclerViewHolder {

    public FrameLayout mFrameLayouts;

    public SimpleDraweeView mItemCover;

    public TextView mItemTitle;

    public TextView mItemDuration;

    public VideoIndexItem$ViewHolder(View itemView) {
        super(itemView);
        // Each cast assumes the inflated layout gives these IDs the matching widget types; a
        // mismatch throws ClassCastException, and an absent ID leaves the field null.
        mItemCover = (SimpleDraweeView) itemView.findViewById(R.id.video_item_cover);
        mItemTitle = (TextView) itemView.findViewById(R.id.video_item_title);
        mItemDuration = (TextView) itemView.findViewById(R.id.video_item_duration);
        mFrameLayouts= (FrameLayout) itemView.findViewById(R.id.index_item_layout);
    }
}
