/*
 * Shows a two-page poster screen in a tab view pager whose adapter builds an ads page at position
 * 0 and a film page at position 1, giving each page this fragment as its parent. The title bar is
 * built lazily on first request, with a left button, a right detail button using the listener set
 * from outside, and a leaderboard button when a URL exists. City-code changes go only to the page
 * currently shown. Visibility changes are passed to the pager and refresh the leaderboard button.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MovieFragmentTabView;

import unnamed.CityCodeListener;
import unnamed.FilmPosterModeClickListener;
import unnamed.FilmPosterModeListClickListener;
import unnamed.OrderTrackLogs;
import unnamed.OscarShowHelper;

public class FilmPosterModeFragment extends BaseFragment implements CityCodeListener {
    protected MTitleBar mTitleBar;
    protected View.OnClickListener modeChangeOnClickListener;
    protected MovieFragmentTabView viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.oscar_film_frag_poster_mode, null);
        viewPager = (MovieFragmentTabView) view.findViewById(R.id.viewpager);
        viewPager.setAdapter(new FilmPosterPagerAdapter(getChildFragmentManager()));
        // Opens on page 1, the film page, rather than the ads page.
        viewPager.setCurrentItem(1);
        OscarShowHelper.showPosterGuideOnce(getBaseActivity());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public MTitleBar getMTitleBar() {
        if (mTitleBar == null) {
            mTitleBar = new MTitleBar(getActivity());
            mTitleBar.setType(3);
            mTitleBar.setLeftButtonVisable(View.VISIBLE);
            mTitleBar.setLeftButtonListener(new FilmPosterModeClickListener(this));
            // Runs before the right button is set up and adds the leaderboard button only when a
            // non-empty URL is returned.
            setBillBroad();
            mTitleBar.setRightButtonText(getString(R.string.iconf_detail));
            mTitleBar.setRightButtonVisable(View.VISIBLE);
            // The listener is read only here, when the bar is first built, so it must be set
            // through setModeChangeOnClickListener before the first getMTitleBar call.
            if (modeChangeOnClickListener != null) {
                mTitleBar.setRightButtonListener(modeChangeOnClickListener);
            }
        }
        return mTitleBar;
    }

    private void setBillBroad() {
        String url = OscarShowHelper.getLeaderboardUrl();
        // With no URL the second right button is left as it was, so a button added on an earlier
        // call stays.
        if (!TextUtils.isEmpty(url)) {
            mTitleBar.setRight2ButtonText(getString(R.string.iconf_paihang));
            mTitleBar.setRight2ButtonListener(new FilmPosterModeListClickListener(this, url));
        }
    }

    private void refreshTitleBar() {
        // Before getMTitleBar has run there is no bar to update.
        if (mTitleBar != null) {
            setBillBroad();
        }
    }

    public void setModeChangeOnClickListener(View.OnClickListener modeChangeOnClickListener) {
        this.modeChangeOnClickListener = modeChangeOnClickListener;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (viewPager != null) {
            viewPager.onParentHiddenChanged(hidden);
        }
        if (!hidden) {
            refreshTitleBar();
        }
    }

    @Override
    public void onCityCodeChanged() {
        if (viewPager != null) {
            Fragment fragment = viewPager.getCurrentFragment();
            // Only the visible page is told; the other page gets no call.
            if (fragment != null && fragment instanceof CityCodeListener) {
                ((CityCodeListener) fragment).onCityCodeChanged();
            }
        }
    }


    public void switchStatus(int status) {
        // Status maps to pages in reverse: status 0 shows page 1 (films), and status 1 shows page
        // 0 (ads) and logs a tracking event. The pager exists only after onCreateView.
        viewPager.setCurrentItem(1 - status);
        if (status == 1) {
            OrderTrackLogs.trackSydtms04();
        }
    }

    public class FilmPosterPagerAdapter extends MovieFragmentTabView.FragmentStateTabViewAdapter {
        public FilmPosterPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            FilmPosterModeBaseFragment fragment = null;
            // getCount is 2, so position is 0 or 1 here, and every other position also gets a film
            // page.
            if (position == 0) {
                fragment = new FilmPosterModeAdsFragment();
                ((FilmPosterModeAdsFragment) fragment).setParentFragment(FilmPosterModeFragment.this);
            } else {
                fragment = new FilmPosterModeFilmFragment();
                ((FilmPosterModeFilmFragment) fragment).setParentFragment(FilmPosterModeFragment.this);
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
