/*
 * Renders one list row as a banner for group movie dates, with a title, a joined-user count, a
 * CDN-served icon and a strip of member avatars. The row's MovieDateBannerInfo is held in the
 * inherited data field. ViewHolder finds the four child views once, and each bind fills them from
 * that data and attaches a click listener and tracking tags.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.film.widget.SmallTheatreAnimateView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.MovieDateBannerInfo;
import com.taobao.movie.android.integration.oscar.model.User;
import com.taobao.movie.android.sdk.infrastructure.glide.GlideImageLoader;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.NumberFormatUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHelper2;

public class MovieDateBannerItem extends RecyclerExtDataItem<MovieDateBannerInfo, MovieDateBannerItem.ViewHolder> {

    protected MovieDateBannerItem() {
        // The item starts with null data, so data must be set before binding, because bindItemView
        // reads its fields directly.
        super(null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast relies on the holder being built from this item's layout.
        bindItemView((ViewHolder) holder);
    }

    public void bindItemView(ViewHolder holder) {
        holder.title.setText(data.title);
        holder.joinNum.setText(NumberFormatUtil.formatCount(data.totalUser) + "人已组团");
        // The drawable serves as both placeholder and error image, so the slot is never empty
        // while loading or after a failed load.
        GlideImageLoader.with(holder.itemView.getContext())
                .load(CDNHelper.getInstance().toCdnUrl(data.pictureUrl))
                .error(R.drawable.movie_date_title_icon)
                .placeholder(R.drawable.movie_date_title_icon)
                .diskCacheStrategy(DiskCacheStrategy.d)
                .listener(new PromptOkListener(this, holder))
                .into(holder.icon);
        // The avatar list is rebuilt on each bind in activeUsers order, and activeUsers must be
        // non-null.
        List<String> avatars = new ArrayList<>();
        for (User user : data.activeUsers) {
            avatars.add(user.avatar);
        }
        holder.headersScroller.setIconData(avatars);


        // A fresh listener on each bind captures the current holder, not one from an earlier bind.
        holder.itemView.setOnClickListener(new DialogDismissListener(this, holder));
        ActivityHelper2.setTrackName(holder.itemView,"movieDatingEntrance.1");
        ActivityHelper2.setTrackParams(holder.itemView, new String[0]);
    }

    @Override
    public int getLayoutId() {
        return R.layout.movie_date_banner_item;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView joinNum;
        public SmallTheatreAnimateView headersScroller;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            title = (TextView) itemView.findViewById(R.id.title);
            // The view is looked up by the jion_num id as it stands in the layout.
            joinNum = (TextView) itemView.findViewById(R.id.jion_num);
            headersScroller = (SmallTheatreAnimateView) itemView.findViewById(R.id.headers_scroller);
        }
    }
}
