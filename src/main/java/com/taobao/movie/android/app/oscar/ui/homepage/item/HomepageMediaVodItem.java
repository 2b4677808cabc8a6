/*
 * Shows a single banner image as a homepage card. The item's data is a list of BannerMo, and only
 * the first element is used. Binding loads that banner's picture as an auto-playing animated image
 * and makes it clickable through MediaVodClickListener. It also sizes the container from the
 * screen width and records an ad exposure for the banner.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.EventRecycleItem;
import com.taobao.movie.android.common.util.AdTrackingUtil;
import com.taobao.movie.android.commonui.widget.TppGifImageView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.utils.CommonUtils;
import com.taobao.movie.android.utils.ScreenUtil;

import java.util.List;

public class HomepageMediaVodItem extends EventRecycleItem {
    public static transient volatile IpChange $ipChange;

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public static transient volatile IpChange $ipChange;
        public TppGifImageView mediaVodImage;
        public FrameLayout mediaVodRootLayout;

        public ViewHolder(View view) {
            super(view);
            this.mediaVodRootLayout = (FrameLayout) view.findViewById(R.id.media_vod_container);
            this.mediaVodImage = (TppGifImageView) view.findViewById(R.id.iv_media_vod);
        }
    }

    /**
     * The item is constructed with null data, so the shown code sets no list.
     */
    protected HomepageMediaVodItem() {
        super(null);
    }

    @Override // com.taobao.listitem.recycle.RecycleItem
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        return (!(ipChange instanceof IpChange) || !(ipChange instanceof IpChange)) ? R.layout.oscar_homepage_mediavod_item : ((Number) ipChange.ipc$dispatch("getLayoutId.()I", new Object[]{this})).intValue();
    }

    @Override // com.taobao.listitem.recycle.EventRecycleItem, com.taobao.listitem.recycle.RecycleItem
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        bindMediaVod((ViewHolder) viewHolder);
    }

    public void bindMediaVod(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Lcom/taobao/movie/android/app/oscar/ui/homepage/item/HomepageMediaVodItem$ViewHolder;)V", new Object[]{this, viewHolder});
        } else if (!CommonUtils.isEmpty((List) this.data)) {
            // Only index 0 is read, so any later banners in the list are never shown.
            BannerMo bannerMo = (BannerMo) ((List) this.data).get(0);
            // A null first element skips the whole bind, leaving the view as it was.
            if (bannerMo != null) {
                viewHolder.mediaVodImage.setUrl(bannerMo.getPicUrl());
                viewHolder.mediaVodImage.setOnClickListener(new MediaVodClickListener(this, bannerMo));
                viewHolder.mediaVodImage.setCanPaly(true);
                viewHolder.mediaVodImage.setAutoPlay(true);
                // The height is 0.306 of the screen width, truncated to an int. For example,
                // 1080px gives 330.48, which becomes 330px. It is written directly into the
                // existing layout params of the root layout.
                viewHolder.mediaVodRootLayout.getLayoutParams().height = (int) (ScreenUtil.getScreenWidth() * 0.306d);
                // The exposure is tied to the image view and the banner, with a null third
                // argument.
                AdTrackingUtil.trackAdExposure(viewHolder.mediaVodImage, bannerMo, null);
            }
        }
    }
}
