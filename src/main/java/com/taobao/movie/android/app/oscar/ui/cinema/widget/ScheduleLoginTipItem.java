/*
 * Concrete login-tip banner whose click adds only a tracking step. It logs a fixed control name on
 * the page name that setLoginTipsInfo stored in utPageName.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.UtTracker2;

public class ScheduleLoginTipItem extends ScheduleLoginTipItemBaseItem{
	private static transient ISurgeon $surgeonFlag;
	public ScheduleLoginTipItem(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
	}

	@Override
	protected void onUTBannerClick() {
		ISurgeon localSurgeon = $surgeonFlag;
		if (InstrumentAPI.support(localSurgeon, "1")) {
			localSurgeon.surgeon$dispatch("1", new Object[] { this });
			return;
		}
		// utPageName is still null if setLoginTipsInfo has not run yet.
		UtTracker2.trackControlOnPage(this.utPageName, "Page_ScheduleListView_CinemaCard_Bottom-ITEM_CLICK");
	}
}
