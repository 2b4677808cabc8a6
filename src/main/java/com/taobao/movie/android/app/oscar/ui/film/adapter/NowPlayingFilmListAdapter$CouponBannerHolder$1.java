/*
 * Handles a tap on the available-coupon banner: it acknowledges the coupons-tab red point, opens
 * the "myfcode" page from the captured activity, records the click, then hides the banner and
 * records on the adapter that the coupon prompt was dealt with and shown.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.movie.android.common.redpoint.util.RedPointUtil;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;

class NowPlayingFilmListAdapter$CouponBannerHolder$1 implements View.OnClickListener {
    final NowPlayingFilmListAdapter.CouponBannerHolder this$0;
    final BaseActivity val$activity;
    final NowPlayingFilmListAdapter val$adapter;

    NowPlayingFilmListAdapter$CouponBannerHolder$1(NowPlayingFilmListAdapter.CouponBannerHolder couponBannerHolder, BaseActivity baseActivity, NowPlayingFilmListAdapter nowPlayingFilmListAdapter) {
        this.this$0 = couponBannerHolder;
        this.val$activity = baseActivity;
        this.val$adapter = nowPlayingFilmListAdapter;
    }

    @Override
    public void onClick(View view) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        RedPointUtil.ackWidget("TBMOVIE_TAB_COUPONS");
        // Passes a null Bundle, so the target page gets no extra arguments.
        MovieNavigator.gotoActionNoFlags((Context) this.val$activity, "myfcode", (Bundle) null);
        this.val$activity.onUTButtonClick("AvailableCouponAlert_Click");
        // Makes the same three adapter updates as the close handler, so tapping the banner and
        // dismissing it leave the adapter in the same state.
        this.val$adapter.setCouponVisible(false, -1);
        this.val$adapter.couponHandled = true;
        this.val$adapter.markCouponShown();
    }
}
