/*
 * Debounced click handler for a you-may-like banner that records the click for the item's
 * BannerMo, then hands its actionUrl and deeplinkUrl to the router.
 */
package com.taobao.movie.android.app.ui.film.wantsee.item;

import android.view.View;

import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

import unnamed.BannerTracker;
import unnamed.PageRouter2;

public class BannerClickListener extends DebounceClickListener {

    final YouMayLikeBannerItem item;

    BannerClickListener(YouMayLikeBannerItem item) {
        this.item = item;
    }

    @Override
    public void onClicked(View v) {
        BannerTracker.trackBannerClick(item.data);
        PageRouter2.handleUrlWithFallback(v.getContext(), item.data.actionUrl, item.data.deeplinkUrl);
    }
}
