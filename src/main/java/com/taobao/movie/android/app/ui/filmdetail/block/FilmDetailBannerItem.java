/*
 * Shows a list of BannerMo items as a swipeable banner in a film detail block. The corner radius,
 * aspect ratio, padding and background depend on the page type given at construction.
 * onBindViewHolder turns each banner into a BannerView.BannerInfo and passes the list to the
 * BannerView, registering this item as the page-click listener. Callers can start or stop
 * auto-play on the bound holder, and can switch the custom page's background, which refreshes the
 * block.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.text.TextUtils;
import android.view.View;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder;
import com.taobao.movie.android.common.util.BannerUTHelper;
import com.taobao.movie.android.commonui.widget.banner.BannerView;
import com.taobao.movie.android.commonui.widget.banner.SimpleAdapter;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ResHelper;

import java.util.ArrayList;
import java.util.List;

public class FilmDetailBannerItem extends FilmDetailDataItem<FilmDetailBannerItem.ViewHolder, List<BannerMo>> implements BannerView.OnPageClickListener{

    private String pageType;
    /**
     * Read only for the tpp_movie_detail_page_custom page type; when true, that page drops its
     * white background.
     */
    private boolean customBackground = false;
    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_banner_block;
    }

    public FilmDetailBannerItem(String pageType, List<BannerMo> banners) {
        super(banners);
        this.pageType = pageType;
    }

    @Override
    public void onPageClick(int position) {
        // Click tracking uses a 1-based position and the banner count, so a tap on the first of
        // three banners reports position 1 of 3.
        if(!DataUtil.isListEmpty(model) && model.size() > position){
            BannerUTHelper.trackBannerClickWithPosition(model.get(position),position + 1,model.size());
        }
        // Event 40961 carries the tapped BannerMo and its 0-based position.
        dispatchEvent(40961, model.get(position), position);
    }

    @Override
    public int getOrder() {
        // The tpp_movie_detail_page type places the block at watchOrder; every other page type
        // uses bannerOrder.
        return TextUtils.equals(pageType, "tpp_movie_detail_page") ?
                BlockOrder.watchOrder : BlockOrder.bannerOrder;
    }

    public void setAutoPlay(boolean autoPlay) {
        // viewHolder is the holder this item was last bound to; when it is null, auto-play is
        // neither started nor stopped.
        CustomRecyclerViewHolder viewHolder = this.viewHolder;
        if (viewHolder != null) {
            if (autoPlay) {
                ((ViewHolder) viewHolder).bannerView.viewPager.start();
            } else {
                ((ViewHolder) viewHolder).bannerView.viewPager.stop();
            }
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        BannerView bannerView;

        public ViewHolder(View itemView) {
            super(itemView);
            bannerView = (BannerView) findViewById(R.id.bannerview);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder vh) {
        // A null or empty banner list leaves the block untouched.
        if (model == null || !(model.size() != 0)) {
            return;
        }
        // Skips the rebuild when the inherited isDataChanged check sees the same banners.
        if(!isDataChanged(this.model)) {
            return;
        }
        super.onBindViewHolder(vh);

        float ratio;
        int radius;
        if (TextUtils.equals(pageType, "tpp_movie_detail_page_custom")) {
            radius = DisplayUtil.dpToPx(6);
            ratio = 0.2877493f;
            vh.itemView.setPadding(0, 0, 0, DisplayUtil.dpToPx(9));
            if (customBackground) {
                vh.itemView.setBackground(null);
            } else {
                vh.itemView.setBackgroundResource(R.color.color_tpp_primary_white);
            }
        } else {
            radius = DisplayUtil.dpToPx(4.5f);
            ratio = 0.22792023f;
            vh.itemView.setBackgroundResource(R.color.color_tpp_primary_white);
            vh.itemView.setPadding(0, 0, 0, 0);
        }
        // Creates the adapter only once per view, so the radius chosen on the first bind stays for
        // later binds of that view.
        if (vh.bannerView.getAdapter() == null) {
            vh.bannerView.setAdapter(new SimpleAdapter(radius));
        }
        // BannerView.setRatio receives the ratio chosen above together with the page's horizontal
        // padding dimension.
        vh.bannerView.setRatio(ratio,ResHelper.getDimension2(R.dimen.film_detail_page_hor_padding));
        vh.bannerView.setTransparent(true);
        int size = model.size();
        List<BannerView.BannerInfo> infoList = new ArrayList<>();
        for (int index = 0; index < size; index++) {
            String url = model.get(index).getPicUrl();
            BannerView.BannerInfo info = new BannerView.BannerInfo();
            info.url = url;
            info.tag = null;
            info.hasBannerTag = model.get(index).hasBannerTag;
            info.spmC = "ifunBanner";
            // Each info keeps its BannerMo so the banner view can report tracking for it.
            info.appendBannerMoForUT(model.get(index));
            infoList.add(info);
        }
        vh.bannerView.setBannerInfo(infoList, this);
    }

    public void setCustomBackground(boolean customBackground) {
        // Refreshes only when the flag actually changes, so repeated calls with the same value
        // trigger no refresh.
        if (this.customBackground != customBackground) {
            this.customBackground = customBackground;
            refreshItem();
        }
    }
}
