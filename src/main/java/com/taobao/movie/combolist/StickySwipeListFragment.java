/*
 * Keeps the PullDownListFragment lifecycle but builds a StickyComboList in onCreate instead of the
 * default RecyclerView list.
 */
package com.taobao.movie.combolist;

import com.taobao.movie.combolist.recyclerview.sticky.StickyComboList;

public abstract class StickySwipeListFragment extends PullDownListFragment {
    @Override
    public StickyComboList createComboList() {
        return new StickyComboList(getActivity(), this);
    }
}
