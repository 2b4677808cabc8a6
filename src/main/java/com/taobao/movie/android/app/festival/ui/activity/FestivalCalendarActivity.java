/*
 * Hosts the festival calendar screen. onCreate sends a local "FcBroadcast" intent, remembers the
 * "from" extra, and adds a FestivalCalendarFragment to the common layout's content container,
 * passing it all the launching extras. finish uses that remembered source to decide whether to
 * open another screen. It does so only when this activity was the resumed one as finishing began.
 */
package com.taobao.movie.android.app.festival.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.festival.ui.fragment.FestivalCalendarFragment;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.StateManagerActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.appinfo.MovieAppInfo;

public class FestivalCalendarActivity extends StateManagerActivity {
	private static transient ISurgeon $surgeonFlag;
	private String from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
			return;
		}
		LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("FcBroadcast"));
		super.onCreate(savedInstanceState);
		// The value stays null when the intent has no "from" extra, and finish treats that the
		// same as an empty value.
		this.from = this.getIntent().getStringExtra("from");
		this.setEnableFc(true);
		this.setUTPageEnable(false);
		this.setContentView(R.layout.common_activity);
		Fragment fragment = new FestivalCalendarFragment();
		// The fragment receives the whole extras bundle, so any arguments it reads must be put on
		// the intent that starts this activity.
		fragment.setArguments(this.getIntent().getExtras());
		this.getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
	}

	@Override
	public void finish() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "2")) {
			surgeon.surgeon$dispatch("2", new Object[]{this});
			return;
		}
		// This check is captured before super.finish. Only a finish that starts while this
		// activity is in the foreground leads to any navigation.
		boolean isResumedActivity = this == MovieAppInfo.getInstance().getResumedActivity();
		super.finish();
		if (!isResumedActivity) return;
		// A null or empty source goes to home. "h5" stops here, and "unpay" opens the home
		// "profile" action with unpayticket set to true. "push" and every other value end with no
		// further navigation.
		if (TextUtils.isEmpty(this.from)) {
			MovieNavigator.gotoHome(this, null);
			return;
		}
		if ("h5".equalsIgnoreCase(this.from)) return;
		if ("unpay".equalsIgnoreCase(this.from)) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("unpayticket", true);
			MovieNavigator.gotoHomeAction(this, bundle, "profile");
			return;
		}
		if (!"push".equalsIgnoreCase(this.from)) return;
	}
}
