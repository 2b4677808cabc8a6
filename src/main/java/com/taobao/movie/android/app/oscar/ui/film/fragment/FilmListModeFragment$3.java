/*
 * Page-change listener for the fragment's ViewPager. When a page is selected and either list page
 * is in an empty, exception or error state, it re-expands the app bar.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.support.v4.view.ViewPager;

import com.pnf.dex2jar2;

class FilmListModeFragment$3
    implements ViewPager.OnPageChangeListener
{

    FilmListModeFragment$3(FilmListModeFragment filmlistmodefragment)
    {
        fragment = filmlistmodefragment;
    }

    public void onPageScrollStateChanged(int i)
    {
    }

    public void onPageScrolled(int i, float f, int j)
    {
    }

    public void onPageSelected(int i)
    {
        dex2jar2.mark(dex2jar2.isFlagged() ? 1 : 0);
        // Both child fragments are checked on every selection, whatever the index i is, so a
        // failed list on the other page still expands the bar. A null child is skipped, and
        // setExpanded(true, true) expands with animation.
        if (fragment.nowPlayingFilmListFragment != null && (fragment.nowPlayingFilmListFragment.getState().equals("EmptyState") || fragment.nowPlayingFilmListFragment.getState().equals("ExceptionState") || fragment.nowPlayingFilmListFragment.getState().equals("ErrorState")))
            fragment.appBarLayout.setExpanded(true, true);
        if (fragment.upcomingFilmStikyFragment != null && (fragment.upcomingFilmStikyFragment.getState().equals("EmptyState") || fragment.upcomingFilmStikyFragment.getState().equals("ExceptionState") || fragment.upcomingFilmStikyFragment.getState().equals("ErrorState")))
            fragment.appBarLayout.setExpanded(true, true);
    }

    final FilmListModeFragment fragment;
}
