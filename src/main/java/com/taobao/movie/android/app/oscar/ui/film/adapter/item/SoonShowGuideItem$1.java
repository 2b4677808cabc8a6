/*
 * Sends the Alimama tracking URL for the banner at the reported position: the impression URL when
 * a banner is shown and the click URL when it is clicked.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter.item;

import com.taobao.movie.android.common.tppalimama.AlimamaPointUtil;
import com.taobao.movie.android.commonui.widget.banner.BannerView;
import com.taobao.movie.android.utils.DataUtil;

class SoonShowGuideItem$1 implements BannerView.OnBannerAliMamaListener {
    final SoonShowGuideItem item;

    SoonShowGuideItem$1(SoonShowGuideItem item) {
        this.item = item;
    }

    @Override
    public void onShow(final int position) {
        // An empty list or an out-of-range position sends nothing, so a position left over after
        // the banners change cannot throw.
        if(!DataUtil.isEmpty(item.banners) && position >=0 && position<item.banners.size() ) {
            AlimamaPointUtil.track(item.banners.get(position).impressionTrackingUrl);
        }
    }

    @Override
    public void onClick(int position) {
        if(!DataUtil.isEmpty(item.banners) && position >=0 && position<item.banners.size() ) {
            AlimamaPointUtil.track(item.banners.get(position).clickTrackingUrl);
        }
    }
}
