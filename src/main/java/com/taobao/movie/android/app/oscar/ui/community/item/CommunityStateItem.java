/*
 * Shows a fixed state image in a list row: every bind loads the same image address into the view.
 * The string passed to the constructor is stored as the item's data, but binding never reads it.
 */
package com.taobao.movie.android.app.oscar.ui.community.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.moimage.MoImageView;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.community.R;

public class CommunityStateItem extends RecyclerExtDataItem {

    public CommunityStateItem(String data) {
        super(data);
    }


    @Override
    public int getLayoutId() {
        return R.layout.community_state_item;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        private MoImageView stateImage;

        public ViewHolder(View itemView) {
            super(itemView);
            stateImage = ((MoImageView) itemView.findViewById(R.id.state_img));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The address is constant, so every bind on any holder loads the same picture whatever the
        // data holds.
        viewHolder.stateImage.setUrl("http://gw.alicdn.com/tfs/TB19zmbeYus3KVjSZKbXXXqkFXa-540-540.png");
    }
}
