/*
 * Recycler item that shows one BannerMo as a playable image in the you-may-like slot. Binding
 * loads the picture URL and turns on auto-play. It also attaches a BannerClickListener pointing
 * back at this item and passes the view and banner to BannerTracker.
 */
package com.taobao.movie.android.app.ui.film.wantsee.item;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.TppGifImageView;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.trade.R;

import unnamed.BannerTracker;
import unnamed.DensityUtil;

public class YouMayLikeBannerItem extends RecyclerExtDataItem<YouMayLikeBannerItem.ViewHolder, BannerMo> {
    public YouMayLikeBannerItem(BannerMo data) {
        super(data);
        TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                        DensityUtil.getDisplayMetrics());
    }

    @Override
    public int getLayoutId() {
        return R.layout.you_may_like_banner_item_layout;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // A null banner binds nothing. The click listener is attached only when data exists,
        // because the listener reads item.data when clicked.
        if (data != null) {
            holder.mediaVodImage.setUrl(data.getPicUrl());
            holder.mediaVodImage.setOnClickListener(new BannerClickListener(this));
            holder.mediaVodImage.setCanPaly(true);
            holder.mediaVodImage.setAutoPlay(true);
            BannerTracker.trackBannerViewClick(holder.mediaVodImage, data, null);
        }
    }

    /**
     * Looks up both views once per holder; only the image is used when binding.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public LinearLayout mediaVodRootLayout;
        public TppGifImageView mediaVodImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mediaVodRootLayout = itemView.findViewById(R.id.media_vod_container);
            mediaVodImage = itemView.findViewById(R.id.iv_media_vod);
        }
    }
}
