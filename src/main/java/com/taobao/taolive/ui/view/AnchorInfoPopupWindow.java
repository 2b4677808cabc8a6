/*
 * Popup dialog whose content view comes from one of two layouts, chosen by the landscape flag
 * inherited from BasePopupWindow. It can also detach a history-list fragment through the
 * activity's fragment manager.
 */
package com.taobao.taolive.ui.view;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

import com.taobao.taolive.R;
import com.taobao.taolive.ui.AnchorHistoryListFragment;

public class AnchorInfoPopupWindow extends BasePopupWindow  {
	private AnchorHistoryListFragment historyFragment;
	private FragmentActivity activity;

	protected AnchorInfoPopupWindow(){
		super(null);
	}

	@Override
	public View createContentView() {
		// This runs inside the base constructor, which sets landscape just before calling it, so
		// the flag is already set here.
		if (landscape) {
			View mLayoutView = LayoutInflater.from(
					getContext()).inflate(R.layout.taolive_anchor_info_popupwindow_land,
					null);
			return mLayoutView;
		} else {
			View mLayoutView = LayoutInflater.from(
					getContext()).inflate(R.layout.taolive_anchor_info_popupwindow,
					null);
			return mLayoutView;
		}
	}

	@Override
	public void show() {
		super.show();
	}

	public void removeHistoryFragment() {
		if (historyFragment != null) {
			activity.getSupportFragmentManager()
					.beginTransaction()
					.remove(historyFragment)
					.commit();
			// Clearing the field turns repeat calls into no-ops, so the fragment is removed at
			// most once.
			historyFragment = null;
		}
	}

}
