/*
 * Shows one square grid tile that, when tapped, sends ADD_PHOTO_EVENT through the listener given
 * to the constructor. The tile carries no data of its own, and its size is worked out again from
 * the device width on each bind.
 */
package com.taobao.movie.android.app.community.adddiscuss;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.DisplayUtil;

public class AddPhotoItem extends RecyclerExtDataItem {

    /**
     * This event code comes from the Class object's hash at load time, so listeners must compare
     * against this field rather than a literal number.
     */
    public static final int ADD_PHOTO_EVENT = AddPhotoItem.class.hashCode();

    public AddPhotoItem(OnItemEventListener eventListener) {
        // A null data object is passed, since the tile only needs the listener.
        super(null, eventListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.community_add_discuss_add_photo_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Three square cells per row, 38dp of total horizontal spacing
        int width = (DisplayUtil.getDeviceWidth() - DisplayUtil.dpToPxInt(38.0f)) / 3;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, width);
        viewHolder.itemView.setLayoutParams(layoutParams);
        // The click listener is set again on each bind, replacing any listener from an earlier
        // bind of the same view.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEvent(ADD_PHOTO_EVENT);
            }
        });
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
