/*
 * Renders one playlist card on the home page from a ShowMo: cover, a fixed label, title and a film
 * count. Binding records an exposure keyed by getIndexOfType(), with the playlist id and scm as
 * params. A tap records a click with the same params and then routes to the playlist's H5 detail
 * URL. The label, cover and the two stacked background layers get their rounded shapes once, in
 * the holder's constructor, instead of on every bind.
 */
package com.taobao.movie.android.common.item.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.commonui.moimage.MoImageView;
import com.taobao.movie.android.common.scheme.SchemeRouter;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.utils.ResourceUtil;
import com.taobao.movie.android.utils.ScreenUtil;
import com.taobao.movie.android.utils.ShapeHelper;

import unnamed.ExposureTracker;

/**
 * 首页-片单
 */
public class HomepageShowAlbumItem extends RecyclerDataItem {

    public HomepageShowAlbumItem(ShowMo data, RecyclerDataItem.OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindViewHolder((ViewHolder) holder);
    }

    /**
     * There is no null check, so data is expected to be a non-null ShowMo whenever a holder is
     * bound.
     */
    public void bindViewHolder(final ViewHolder holder) {

        holder.albumPoster.setUrl(((ShowMo)data).coverUrl);
        holder.albumMark.setText("片单");
        holder.albumName.setText(((ShowMo)data).title);
        // A count of zero or less makes the count INVISIBLE rather than GONE, so it keeps its
        // space and cards stay the same height. A count of 5 gives "共5部".
        if (((ShowMo)data).showCount > 0) {
            holder.albumCount.setText("共" + ((ShowMo)data).showCount + "部");
            holder.albumCount.setVisibility(View.VISIBLE);
        } else {
            holder.albumCount.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAlbumDetail(view);
            }
        });


        // The key ends with the value of getIndexOfType(), e.g. 2 gives "PlaylistShown.2".
        ExposureTracker.trackExposure(holder.albumPoster, "PlaylistShown." + getIndexOfType());
        ExposureTracker.trackExposureParams(holder.albumPoster, new String[]{"PlaylistId", ((ShowMo)data).id, "scm", ((ShowMo)data).scm});

    }

    /**
     * The click is recorded before the route is opened, so it is logged whatever the scheme router
     * then does.
     */
    public final void openAlbumDetail(View v) {

        ExposureTracker.trackClick("PlaylistCotentClick", new String[]{"PlaylistId", ((ShowMo)data).id, "scm", ((ShowMo)data).scm});

        SchemeRouter.openScheme(v.getContext(), ((ShowMo)data).showListDetailH5Url);

    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_homepage_show_album_item;
    }


    public static class ViewHolder extends CustomRecyclerViewHolder {
        public MoImageView albumPoster; //片单封面
        public TextView albumMark;
        public TextView albumName;
        public TextView albumCount;

        public ViewHolder(View convertView) {
            super(convertView);

            albumPoster = (MoImageView) convertView.findViewById(R.id.sv_homepage_show_album_image);
            albumMark = (TextView) convertView.findViewById(R.id.tv_homepage_show_album_mark);
            albumName = (TextView) convertView.findViewById(R.id.tv_homepage_show_album_name);
            albumCount = (TextView) convertView.findViewById(R.id.tv_homepage_show_album_count);

            // Only the second and third radius arguments are 6dp, so just two corners of the label
            // are rounded.
            ShapeHelper.create()
                    .cornerRadii(0, ScreenUtil.dpToPx(6.0f), ScreenUtil.dpToPx(6.0f), 0)
                    .solidColor(0xEE999999)
                    .apply(albumMark);

            ShapeHelper.create()
                    .cornerRadius(ScreenUtil.dpToPx(6.0f))
                    .solidColor(ResourceUtil.getColor(R.color.common_image_bg_color))
                    .apply(albumPoster);

            // The two stacked background views get 4dp corners and a 0.5dp stroke. This one uses
            // resource colors, and bg_1 below uses fixed colors.
            ShapeHelper.create()
                    .cornerRadius(ScreenUtil.dpToPx(4.0f))
                    .stroke(ScreenUtil.dpToPxFloat(0.5f), ResourceUtil.getColor(R.color.common_image_bg_color))
                    .solidColor(ResourceUtil.getColor(R.color.common_text_color18))
                    .apply(convertView.findViewById(R.id.sv_homepage_show_album_bg_2));

            ShapeHelper.create()
                    .cornerRadius(ScreenUtil.dpToPx(4.0f))
                    .stroke(ScreenUtil.dpToPxFloat(0.5f), 0xFFD4D4D4)
                    .solidColor(0xFFE0E0E0)
                    .apply(convertView.findViewById(R.id.sv_homepage_show_album_bg_1));


        }
    }
}
