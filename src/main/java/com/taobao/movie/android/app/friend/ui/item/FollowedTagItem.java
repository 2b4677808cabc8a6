/*
 * Wraps one tag string as a recycler list item that inflates followed_focus_tag and, on each bind,
 * passes the string to FollowedTagHolder.renderData.
 */
package com.taobao.movie.android.app.friend.ui.item;

import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.friend.ui.item.viewholder.FollowedTagHolder;
import com.taobao.movie.android.home.R;

public class FollowedTagItem extends RecyclerDataItem<FollowedTagHolder, String> {

    public FollowedTagItem(String data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(FollowedTagHolder holder) {
        // Runs on every bind, so a recycled holder is redrawn with this item's string.
        holder.renderData(getData());
    }

    @Override
    public int getLayoutId() {
        return R.layout.followed_focus_tag;
    }

}
