/*
 * Maps each tab of the search result pager to a new fragment. The tab bean at a position gives
 * both the title shown and, through SearchResultTabEnum.valueOfContent, the fragment kind. A
 * missing tab or an unknown title still gets a page, an empty Fragment, so the pager never lacks a
 * fragment for a position.
 */
package com.alibaba.pictures.bricks.search.v2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.pictures.bricks.search.v2.bean.SearchResultTabBean;
import com.taobao.movie.android.app.search.v2.SearchResultTabEnum;
import com.taobao.movie.android.app.search.v2.fragment.SearchAllResultFragment;
import com.taobao.movie.android.app.search.v2.fragment.SearchArtistFragment;
import com.taobao.movie.android.app.search.v2.fragment.SearchCinemaFragment;
import com.taobao.movie.android.app.search.v2.fragment.SearchFilmFragment;
import com.taobao.movie.android.app.search.v2.fragment.SearchInformationFragment;
import com.velnotor.onearch.adapter.TabPagerAdapter;

/**
 * The pager of the search results: one result fragment per tab, chosen by the tab's title (each
 * result fragment names its tab by the same title).
 */
public class SearchResultViewPagerAdapter extends TabPagerAdapter {

    public SearchResultViewPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public SearchResultTabBean getTabItem(int position) {
        // The cast assumes every data item is a SearchResultTabBean; an item of another type
        // throws ClassCastException.
        return (SearchResultTabBean) getDataItem(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        SearchResultTabBean tab = getTabItem(position);
        // A position with no tab gets no title.
        return tab != null ? tab.title : null;
    }

    @Override
    protected Fragment createFragment(int position) {
        SearchResultTabBean tab = getTabItem(position);
        // The title is the only key. A null tab, or a title that valueOfContent does not match,
        // leaves type null.
        SearchResultTabEnum type = tab != null ? SearchResultTabEnum.valueOfContent(tab.title) : null;
        if (type == null) {
            return new Fragment();
        }
        switch (type) {
            case ALL:
                return new SearchAllResultFragment();
            // The two film tabs share one fragment class, as the two cinema tabs below do.
            case FILM:
            case FILM2:
                return new SearchFilmFragment();
            case CINEMA:
            case CINEMA5:
                return new SearchCinemaFragment();
            case ARTIST:
                return new SearchArtistFragment();
            case INFORMATION:
                return new SearchInformationFragment();
            // Enum values with no case here also fall back to an empty Fragment.
            default:
                return new Fragment();
        }
    }
}
