/*
 * Binds the trailing 'see all' entry of the upcoming-show list. It shows no data of its own; it
 * only records exposure under 'soonshow.allitem' and, on tap, logs a click with no parameters and
 * forwards event 135 to the item listener.
 */
package com.taobao.movie.android.commonui.item.homepage;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.component.R;

import unnamed.BaseListItem;
import unnamed.ClickListener;
import unnamed.TrackUtil;

public class HomepageSoonShowMoreItem extends BaseListItem<Integer> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindView((ViewHolder) holder);
    }

    public HomepageSoonShowMoreItem(Integer data, ItemEventListener itemEventListener) {
        super(data, itemEventListener);
    }

    public void bindView(ViewHolder holder) {
        TrackUtil.trackExposure(holder.itemView,"soonshow.allitem");
        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View view) {
                TrackUtil.trackClick("SoonShowAllItemClick", new String[]{});
                onEvent(135);
            }
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.oscar_homepage_soon_show_more_item;
    }


    /**
     * Holds no child views; the whole item view is the click target.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
