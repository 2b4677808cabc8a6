/*
 * Hosts two child pages in a tab view: list mode at index 0 and poster mode at index 1. The
 * starting page follows the stored poster-mode flag. Both children use this fragment as their
 * mode-change click listener, so a click in either one flips the stored flag and jumps to the
 * other page. Switching from list mode to poster mode on a connection other than Wi-Fi asks for
 * confirmation first. onPageSelect moves to a requested tab index and passes the bundle on to the
 * child now shown.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.widget.MovieFragmentTabView;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import unnamed.ServiceLocator;

import unnamed.AndroidUtil;
import unnamed.FilmMainPosterModeDialogListener;
import unnamed.FilmMainRegionChangeListener;
import unnamed.OrderTrackLogs;
import unnamed.OscarShowHelper;
import unnamed.PageSelectListener;

/***
 * 影片主Fragment，在列表模式和海报模式之间切换
 * 
 * 
 */
public class FilmMainFragment extends BaseFragment implements View.OnClickListener, PageSelectListener {

	/**
	 * Assigned in onCreateView; only onPageSelect checks it for null before use.
	 */
	public MovieFragmentTabView viewPager;
	// 是否显示切换到海报模式的提示信息
	public boolean showChangeToPosterModeTips = true;

	protected OscarExtService oscarExtService;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		super.onCreate(savedInstanceState);
		// The service is looked up by class name, and the region check is given a listener that
		// holds this fragment.
		oscarExtService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
		oscarExtService.checkRegion(getActivity(), new FilmMainRegionChangeListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		viewPager = (MovieFragmentTabView) inflater.inflate(R.layout.oscar_film_frag_main, null);
		viewPager.setAdapter(new MainPagerAdapter(getChildFragmentManager()));
		boolean posterMode = OscarShowHelper.isPostMode();
		// Poster mode maps to index 1 and list mode to index 0, matching the order used by
		// MainPagerAdapter.getItem.
		viewPager.setCurrentItem(posterMode ? 1 : 0);
		return viewPager;
	}

	@Override
	public void onPageSelect(Bundle bundle) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		if (bundle != null && viewPager != null) {
			// A missing key yields -1, which fails the range check, so nothing changes. With a
			// count of 2, an index of 2 is ignored in the same way.
			int tabIndex = bundle.getInt("KEY_MAIN_TAB_FILM", -1);
			if (tabIndex >= 0 && tabIndex < viewPager.getAdapter().getCount()) {
				viewPager.setCurrentItem(tabIndex);
				// The same bundle is forwarded so the visible child can read its own keys from it.
				Fragment fragment = viewPager.getCurrentFragment();
				if (fragment instanceof PageSelectListener) {
					((PageSelectListener) fragment).onPageSelect(bundle);
				}
			}
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		// Passes the parent's hidden state down so the tab view can react for its children.
		viewPager.onParentHiddenChanged(hidden);
	}

	@Override
	public void onClick(View v) {
		H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
		int index = viewPager.getCurrentItem();
		// The tracking event depends on which mode is being left.
		if (index == 0) {
			OrderTrackLogs.trackSylbms08();
		} else {
			OrderTrackLogs.trackSydtms06();
		}
		// Confirmation is needed only when leaving list mode, the tips flag is still true, and the
		// network is up but not on Wi-Fi. When offline or on Wi-Fi, the switch happens directly.
		boolean needConfirm =
				index == 0 && showChangeToPosterModeTips && AndroidUtil.isNetworkAvailable(getActivity()) && !AndroidUtil.isWifiConnected(getActivity());
		if (needConfirm) {
			// The confirm listener receives the current index so it can carry out the switch
			// later. Cancel has a null listener, so cancelling leaves the mode unchanged.
			getBaseActivity().alert(getString(R.string.film_change_to_poster_mode_title),
					getString(R.string.film_change_to_poster_mode_tips),
					getString(R.string.film_change_to_poster_confirm),
					new FilmMainPosterModeDialogListener(this, index),
					getString(R.string.film_change_to_poster_cancel), null);
		} else {
			// An index of 0 means the page is moving to poster mode, so the flag becomes true. The
			// expression 1 - index flips 0 to 1 and 1 to 0.
			OscarShowHelper.setPostMode(index == 0);
			viewPager.setCurrentItem(1 - index, false);
		}
	}

	// 列表模式和海报模式适配器
	public class MainPagerAdapter extends MovieFragmentTabView.FragmentStateTabViewAdapter {

		public MainPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
			BaseFragment fragment = null;
			// getCount returns 2, so only positions 0 (list) and 1 (poster) arrive here. A new
			// fragment is built on each call.
			if (position == 0) {
				fragment = new FilmListModeFragment();
				((FilmListModeFragment) fragment).setModeChangeOnClickListener(FilmMainFragment.this);
			} else {
				fragment = new FilmPosterModeFragment();
				((FilmPosterModeFragment) fragment).setModeChangeOnClickListener(FilmMainFragment.this);

			}
			return fragment;
		}

		@Override
		public int getCount() {
			H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
			return 2;
		}

	}

}
