/*
 * Click listener that sends a tracking event for the banner it was built with, through
 * BannerUTHelper, each time the view is tapped.
 */
package com.taobao.movie.android.app.seat.ui.fragment;

import android.view.View;

import com.taobao.movie.android.common.util.BannerUTHelper;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

class SelectSeatFragment$9$1 implements View.OnClickListener {
	final SelectSeatFragment$9 listener;
	final BannerMo val$banner;

	SelectSeatFragment$9$1(SelectSeatFragment$9 selectSeatFragment$9, BannerMo bannerMo) {
		this.listener = selectSeatFragment$9;
		this.val$banner = bannerMo;
	}

	@Override
	public void onClick(View view) {
		// Tracking is the only effect of the click.
		BannerUTHelper.trackClick(this.val$banner);
	}
}
