/*
 * Caches the views of a hot preview list row so binding code can fill cover, title and duration
 * without repeated lookups. All lookups happen once in the constructor, and the cover gets its
 * background at that point, before any data is bound.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;

public class HotPreviewItem$ViewHolder extends CustomRecyclerViewHolder {
    public SimpleDraweeView mItemCover;
    public TextView mItemDuration;
    public TextView mItemTitle;
    public LinearLayout root;

    public HotPreviewItem$ViewHolder(View itemView) {
        super(itemView);
        // Each cast throws ClassCastException if the layout's view under that id is a different
        // type.
        this.root = (LinearLayout) itemView.findViewById(R.id.root);
        this.mItemCover = (SimpleDraweeView) itemView.findViewById(R.id.hot_preview_item_cover);
        // Runs once per holder rather than per bind, so every recycled row shares the same
        // background.
        CommonImageProloadUtil.loadBackground(this.mItemCover, "http://img.cdn.example/tfs/TB1iwG4eHus3KVjSZKbXXXqkFXa-1334-750.png");
        this.mItemTitle = (TextView) itemView.findViewById(R.id.film_name);
        this.mItemDuration = (TextView) itemView.findViewById(R.id.hot_preview_item_duration);
    }
}
