/*
 * Binds the "view all" tile that ends the home page's playlist row. The click behavior is not
 * built here: the listener passed to the constructor is stored and attached to the tile on each
 * bind. Each bind also sets the fixed title, records an exposure keyed by the title view's id, and
 * gives the inner container a 6dp rounded background.
 */
package com.taobao.movie.android.common.item.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.uiInfo.ShowListModuleVO;
import com.taobao.movie.android.utils.ResourceUtil;
import com.taobao.movie.android.utils.ScreenUtil;
import com.taobao.movie.android.utils.ShapeHelper;

import unnamed.ExposureTracker;

/**
 * 首页-片单-查看全部
 */
public class HomepageShowAlbumMoreItem extends RecyclerDataItem {

    /**
     * Supplied by whoever creates the item. If it is null, binding removes any listener left on a
     * reused view.
     */
    public View.OnClickListener clickListener;


    public HomepageShowAlbumMoreItem(ShowListModuleVO data, RecyclerDataItem.OnItemEventListener listener, View.OnClickListener clickListener) {
        super(data, listener);
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindViewHolder((ViewHolder) holder);
    }

    public void bindViewHolder(final ViewHolder holder) {

        holder.moreTitle.setText("查看全部");

        // The key uses the title view's resource id number, not the data, so every such tile
        // reports the same key.
        ExposureTracker.trackExposure(holder.moreTitle, "AllShowAlbumShow." + holder.moreTitle.getId());
        ExposureTracker.trackExposureParams(holder.moreTitle, new String[]{"title", "查看全部"});

        holder.itemView.setOnClickListener(clickListener);

        // The shape goes on the inner rl_show_album_more_item view, not on itemView as in the film
        // "view all" tile.
        ShapeHelper.create()
                .cornerRadius(ScreenUtil.dpToPx(6.0f))
                .solidColor(ResourceUtil.getColor(R.color.deliver_not_select))
                .apply(holder.view);



    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_homepage_show_album_more_item;
    }


    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView moreTitle;
        public View view;

        /**
         * The container and title are looked up once. The title cast assumes the layout has a
         * TextView under that id.
         */
        public ViewHolder(View convertView) {
            super(convertView);

            view = convertView.findViewById(R.id.rl_show_album_more_item);
            moreTitle = (TextView)convertView.findViewById(R.id.tv_homepage_show_album_more_title);
        }
    }
}
