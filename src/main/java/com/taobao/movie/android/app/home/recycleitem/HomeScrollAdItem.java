/*
 * Binds a full-width home-list banner whose tall image scrolls according to where the row sits in
 * the window. The view holder makes the row span every column of a staggered grid and load the
 * original image. bind sizes the image to the screen height minus the status, navigation and tab
 * bars and 55 dp, sets its scroll from the row's window y, and tags it for exposure tracking by
 * banner id. onBannerClick records a click and opens the banner's action URL.
 */
package com.taobao.movie.android.app.home.recycleitem;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.widget.CanScrollImageView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.utils.DensityUtils;
import com.taobao.movie.android.utils.ScreenUtils;

import unnamed.TrackUtil;

public class HomeScrollAdItem extends RecyclerExtDataItem<HomeScrollAdItem.ViewHolder, BannerMo> {
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private CanScrollImageView canScrollImageView;

        public ViewHolder(View view) {
            super(view);
            canScrollImageView = view.findViewById(R.id.scroll_ad_image);
            canScrollImageView.setLoadOriginImage(true);
            //设置为全屏显示。
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Full span and the default background are applied only when the row is in a staggered
            // grid; other layout params are left unchanged.
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager
                        .LayoutParams) layoutParams;
                lp.setFullSpan(true);
                view.setLayoutParams(lp);
                //默认设置背景颜色
                view.setBackgroundResource(com.taobao.movie.android.component.R.color.deliver_not_select);
            }
        }
    }

    private ViewHolder viewHolder;

    protected HomeScrollAdItem() {
        // The item starts with null data, and bind reads data.getPicUrl and data.id, so data must
        // be set before binding.
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_home_scroll_ad_item_layout;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        bind((ViewHolder) holder);

    }

    /**
     * Reused buffer that each bind fills with the image's window x and y.
     */
    private int[] location = new int[2];
    private int imageHeight;


    public void bind(ViewHolder holder) {
        this.viewHolder = holder;
        imageHeight = ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight()
                - ScreenUtils.getNavigationBarHeight(holder.itemView.getContext()) - DensityUtils
                .getTabBarHeight() - ScreenUtils.dpToPxInt(55.0f);
        holder.canScrollImageView.getLocationInWindow(location);
        holder.canScrollImageView.setForcedLoadImageSize(ScreenUtils.getScreenWidth() - ScreenUtils.dpToPxInt
                (30.0f), imageHeight);
        holder.canScrollImageView.setUrl(data.getPicUrl());
        holder.canScrollImageView.setOnClickListener(new AlertDialogBiz((this), holder));
        // A y of 0 shows the image scrolled to its bottom; otherwise the visible share is
        // imageHeight minus y, so imageHeight 1500 and y 900 pass 600 of 1500.
        if (location[1] == 0) {
            holder.canScrollImageView.scrollToBottom();
        } else {
            holder.canScrollImageView.setScrollPercent(imageHeight - location[1],
                    imageHeight, 1);
        }

        TrackUtil.setExposureName(holder.canScrollImageView, "GlobalPosterBannerExpose" +
                "." + data.id);
        TrackUtil.setExposeParams(holder.canScrollImageView, "bannerid", data.id);

    }


    public final void onBannerClick(ViewHolder holder, View view) {
        TrackUtil.click("GlobalPosterBannerClick", "bannerid", data.id);
        MovieNavigator.navigate(holder.itemView.getContext(), data.actionUrl);
    }

}
