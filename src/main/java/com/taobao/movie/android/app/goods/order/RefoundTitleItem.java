/*
 * Heading row that shows the string passed to the constructor as its title text.
 */
package com.taobao.movie.android.app.goods.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;

public class RefoundTitleItem extends RecyclerExtDataItem {

    public RefoundTitleItem(String item) {
        super(item, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_apply_title_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        final ViewHolder viewHolder = (ViewHolder)holder;
        // The cast holds because the only constructor accepts a String, which is a CharSequence.
        viewHolder.title.setText((CharSequence) data);
    }
    public static class ViewHolder extends CustomRecyclerViewHolder {

        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }

}
