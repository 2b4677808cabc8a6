/*
 * Click listener that reports a click on the banner it was constructed with, via BannerUTHelper,
 * each time the view is tapped.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import android.view.View;

import com.taobao.movie.android.common.util.BannerUTHelper;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

class SelectSeatFragment$7$1 implements View.OnClickListener {
    final SelectSeatFragment$7 advertiseListener;
    final BannerMo banner;

    SelectSeatFragment$7$1(SelectSeatFragment$7 advertiseListener, BannerMo bannerMo) {
        this.advertiseListener = advertiseListener;
        this.banner = bannerMo;
    }

    @Override
    public void onClick(View view) {
        // Uses the banner captured at construction, so the click is credited to it whichever view
        // fired.
        BannerUTHelper.clickBanner(this.banner);
    }
}
