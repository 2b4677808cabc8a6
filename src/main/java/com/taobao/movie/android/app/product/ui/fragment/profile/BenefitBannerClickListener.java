/*
 * Reacts to taps on a benefit banner page. It opens the tapped banner's action URL through
 * MovieNavigator using the holder's context, then sends a bannerClick tracking event carrying the
 * banner id, index, dispatch id and dispatch system.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.banner.BannerView;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.util.List;

import unnamed.UtTracker;

/**
 * banner 点击监听。
 */
public class BenefitBannerClickListener implements BannerView.OnPageClickListener {
    final MyBenefitItem.ViewHolder holder;
    final List bannerList;

    BenefitBannerClickListener(MyBenefitItem myBenefitItem, MyBenefitItem.ViewHolder holder, List bannerList) {
        this.holder = holder;
        this.bannerList = bannerList;

    }

    @Override
    public void onPageClick(int position) {
        // position indexes bannerList directly, so the list must hold BannerMo entries in page
        // order; an out-of-range position throws before anything is sent.
        MovieNavigator.canOpenUrl(holder.itemView.getContext(), ((BannerMo) bannerList.get(position)).actionUrl);
        // The control name and the index property both use the zero-based position, e.g. page 2
        // gives banner.ditem_2 and index "2".
        UtTracker.instance.getBuilder().setEventName("bannerClick").setControlName("banner.ditem_"+position)
                .setAutoExpose(true)
                .addProperties("banner_id", ((BannerMo)(bannerList.get(position))).id,
                        "index",position+"",
                "dispatch_id", ((BannerMo)(bannerList.get(position))).getDispatchId(),
                        "dispatch_system", ((BannerMo)(bannerList.get(position))).comboDispatchSystem)
                .send();
    }
}
