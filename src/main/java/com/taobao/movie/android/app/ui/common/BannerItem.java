/*
 * Shows a list of BannerMo records from a QueryAdvertiseInfo as a paging image banner inside a
 * recycler list item. On bind, each record becomes a BannerView.BannerInfo and is handed to the
 * banner along with a page-click listener and the item's aspect ratio. A second listener sends
 * shown and clicked positions to ad-tracking URLs. A page click opens the record's link directly
 * only when no event listener is set, and always dispatches an item event. setPlaying works
 * through the bound holder to start or stop paging.
 */
package com.taobao.movie.android.app.ui.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.pictures.ut.DigitalAdDetectionUtil;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.banner.BannerView;
import com.taobao.movie.android.commonui.widget.banner.SimpleAdapter;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.android.trade.R;

import java.util.ArrayList;

import unnamed.AppEntry;
import unnamed.BannerTracker;
import unnamed.CollectionUtils;

public class BannerItem extends RecyclerExtDataItem<BannerItem.ViewHolder, QueryAdvertiseInfo> {

    /**
     * Passed to BannerView.setRatio on every bind; the constructor replaces this default with its
     * argument.
     */
    protected float ratio = 0.40625f;

    public BannerItem(
            QueryAdvertiseInfo bannerInfos,
            OnItemEventListener listener,
            float ratio) {
        super(bannerInfos, listener);
        this.ratio = ratio;
    }

    /**
     * Does nothing until a holder with a banner and pager is bound, so it may be called before the
     * item is shown; the banner is also told the new state so it matches the pager.
     */
    public void setPlaying(boolean playing) {
        ViewHolder holder = boundHolder;
        if (null == holder
                || null == holder.banner
                || null == holder.banner.viewPager) {
            return;
        }

        if (playing) {
            holder.banner.viewPager.start();
        } else {
            holder.banner.viewPager.stop();
        }
        holder.banner.setBannerIsStart(playing);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // Assumes data and its returnValue are non-null; infoList keeps the same order, so a
        // banner position indexes straight back into returnValue.
        int size = data.returnValue.size();
        ArrayList<BannerView.BannerInfo> infoList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            BannerView.BannerInfo info = new BannerView.BannerInfo();
            info.url = data.returnValue.get(i).getPicUrl();
            info.tag = data.returnValue.get(i).subTitle;
            info.hasBannerTag = data.returnValue.get(i).hasBannerTag;
            // 将当前类原始数据塞入banner的UT中
            info.appendBannerMoForUT(data.returnValue.get(i));
            infoList.add(info);
        }
        holder.banner.setBannerInfo(infoList, pageClickListener);
        holder.banner.setRatio(ratio);
        // Show and click positions are bounds-checked against the current data, then the matching
        // record's exposure or click tracking URL list is reported.
        holder.banner.addBizBuriedListener(new com.taobao.movie.android.commonui.widget.banner.BannerView.OnBannerBizBuriedListener() {
            @Override
            public void onShow(int position) {
                if (data != null && !CollectionUtils.isEmpty(data.returnValue) && position >= 0 && position < data.returnValue.size()) {
                    BannerMo bannerMo = data.returnValue.get(position);
                    if (bannerMo != null) {
                        DigitalAdDetectionUtil.INSTANCE.onAdShowAndClick(bannerMo.exposeTrackingUrlList, null);
                    }
                }
            }

            @Override
            public void onClick(int position) {
                if (data != null && !CollectionUtils.isEmpty(data.returnValue) && position >= 0 && position < data.returnValue.size()) {
                    BannerMo bannerMo = data.returnValue.get(position);
                    if (bannerMo != null) {
                        DigitalAdDetectionUtil.INSTANCE.onAdShowAndClick(bannerMo.clickTrackingUrlList, null);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_frag_list_banner_image_item;
    }

    private com.taobao.movie.android.commonui.widget.banner.BannerView.OnPageClickListener pageClickListener = new com.taobao.movie.android.commonui.widget.banner.BannerView.OnPageClickListener() {
        @Override
        public void onPageClick(int position) {
            if (data != null && !CollectionUtils.isEmpty(data.returnValue) && data.returnValue.size() > position) {
                BannerMo bannerMo = data.returnValue.get(position);

                // With an event listener set, navigation is left to it; otherwise, once a holder
                // is bound, the deeplink is opened when non-empty and the action URL otherwise.
                if (null == eventListener
                        && null != boundHolder
                        && null != boundHolder.itemView) {
                    Context context = boundHolder.itemView.getContext();
                    String deeplink = bannerMo.deeplinkUrl;
                    String url = bannerMo.actionUrl;
                    if (!TextUtils.isEmpty(deeplink)) {
                        AppEntry.getSession().handleUrl(context, deeplink);
                    } else {
                        AppEntry.getSession().handleUrl(context, url);
                    }
                }

                // Tracks the click with a 1-based position, so position 0 in a list of 3 is
                // reported as 1 of 3.
                BannerTracker.trackBannerClickAt(bannerMo, position + 1, data.returnValue.size());
            }

            // Runs for every click, including ones skipped above, so the listener always receives
            // event 0 with the raw position.
            dispatchEvent(0, position);
        }
    };

    public static class ViewHolder extends CustomRecyclerViewHolder {

        public String cityCode;

        public BannerView banner;

        public View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // The layout must contain the bannerview id; the adapter is set here, before any bind
            // calls setBannerInfo.
            banner = itemView.findViewById(R.id.bannerview);
            banner.setAdapter(new SimpleAdapter());
        }
    }
}
