/*
 * Shows a placeholder row for an empty comment list. The constructor stores the given reason
 * string as the item's data. The view holder finds the text view and loads a fixed remote image
 * into the background view when the holder is created. Binding then copies the reason into the
 * text view.
 */
package com.taobao.movie.android.app.ui.filmcomment.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;

public class CommentEmptyItem extends RecyclerExtDataItem {
    public static class ViewHolder extends CustomRecyclerViewHolder {

        public TextView emptyText;

        public ViewHolder(View itemView) {
            super(itemView);
            emptyText = itemView.findViewById(R.id.comment_empty_text);
            // The image is loaded once, when the holder is created, not on each bind. A recycled
            // holder therefore keeps its image, and rebinding only changes the text.
            CommonImageProloadUtil.loadImageSrc((ImageView) itemView.findViewById(R.id.comment_empty_bg),
                    "https://img.cdn.example/imgextra/i4/O1CN01dYMUY825SxgDN5mDg_!!6000000007526-2-tps-360-360.png");
        }
    }
    public CommentEmptyItem(String emptyReason, OnItemEventListener onItemEventListener) {
        super(emptyReason, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_adapter_empty_comment;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (CommentEmptyItem.ViewHolder) holder;
        vh.emptyText.setText((CharSequence) data);
    }
}
