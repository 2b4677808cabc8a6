/*
 * Handles the close control on the available-coupon banner. Unlike the tap handler, it navigates
 * nowhere and leaves the red point alone. It only hides the banner, flags the coupon as handled
 * and marks it shown, then logs the close event through the captured activity.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter;

import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.movie.android.commonui.component.BaseActivity;

class NowPlayingFilmListAdapter$CouponBannerHolder$2 implements View.OnClickListener {
    final NowPlayingFilmListAdapter.CouponBannerHolder this$0;
    final BaseActivity val$activity;
    final NowPlayingFilmListAdapter val$adapter;

    NowPlayingFilmListAdapter$CouponBannerHolder$2(NowPlayingFilmListAdapter.CouponBannerHolder couponBannerHolder, NowPlayingFilmListAdapter nowPlayingFilmListAdapter, BaseActivity baseActivity) {
        this.this$0 = couponBannerHolder;
        this.val$adapter = nowPlayingFilmListAdapter;
        this.val$activity = baseActivity;
    }

    @Override
    public void onClick(View view) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        this.val$adapter.setCouponVisible(false, -1);
        this.val$adapter.couponHandled = true;
        this.val$adapter.markCouponShown();
        this.val$activity.onUTButtonClick("AvailableCouponAlert_Close");
    }
}
