/*
 * Shows one banner model as a list item. getLayoutId supplies the layout, and the ViewHolder looks
 * up the container and image views once. onBindViewHolder loads the banner picture into the image
 * view and sets it to play automatically. It also records a view event and adds a click listener
 * that records a click event and opens the banner's link. When the bound banner is null, binding
 * does nothing.
 */
package com.taobao.movie.android.app.community.youmaylike.item;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.util.BannerUTHelper;
import com.taobao.movie.android.commonui.widget.TppGifImageView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener;
import com.taobao.movie.android.utils.DisplayUtil;

public class YouMayLikeBannerItem extends RecyclerExtDataItem<YouMayLikeBannerItem.ViewHolder, BannerMo> {
    /**
     * Static hook checked at the top of each method. When it reports support for that method's id,
     * the call goes to it and the method's own body does not run.
     */
    private static transient ISurgeon $surgeonFlag;

    public YouMayLikeBannerItem(BannerMo bannerMo) {
        super(bannerMo);
        // the converted value is not used
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, DisplayUtil.getDisplayMetrics());
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        // Id "2" marks this method for the hook, and the hook's return value, unboxed as an
        // Integer, becomes the layout id.
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.you_may_like_banner_item_layout;
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        // A null banner leaves the recycled view untouched, so any image or listener from an
        // earlier bind stays in place.
        if (data != null) {
            viewHolder.mediaVodImage.setUrl(data.getPicUrl());
            // A new listener is made on every bind, and it reads the item's data when clicked
            // rather than when bound.
            viewHolder.mediaVodImage.setOnClickListener(new ViewOnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClicked(View v) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    BannerUTHelper.trackBannerClick(data);
                    // Both the action URL and the deeplink URL are handed over, and MovieNavigator
                    // decides which one is used.
                    MovieNavigator.openWithDeeplink(v.getContext(), data.actionUrl, data.deeplinkUrl);
                }
            });
            viewHolder.mediaVodImage.setCanPaly(true);
            viewHolder.mediaVodImage.setAutoPlay(true);
            // The view event is recorded each time the item is bound, not just the first time.
            BannerUTHelper.trackBannerViewFromMo(viewHolder.mediaVodImage, data, null);
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public LinearLayout mediaVodRootLayout;
        public TppGifImageView mediaVodImage;


        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once here so every bind reuses them, which means these ids must
            // exist in the layout from getLayoutId.
            mediaVodRootLayout = itemView.findViewById(R.id.media_vod_container);
            mediaVodImage = itemView.findViewById(R.id.iv_media_vod);
        }

    }
}
