/*
 * List fragment that uses a StickyComboList, built from the hosting activity and this fragment, as
 * its combo list. All other pull-down list behaviour comes from PullDownListFragment.
 */
package com.taobao.movie.android.commonui.component;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.combolist.recyclerview.sticky.StickyComboList;

public abstract class StickySwipeListFragment extends PullDownListFragment {
    // hot-patch hook; when supported, calls are dispatched to it instead
    private static transient ISurgeon $surgeonFlag;

    @Override
    public StickyComboList createComboList() {
        ISurgeon surgeon = $surgeonFlag;
        // Creates a new list on every call; nothing here caches it.
        return !InstrumentAPI.support(surgeon, "1") ? new StickyComboList(getActivity(), this) : (StickyComboList) surgeon.surgeon$dispatch("1", new Object[]{this});
    }
}
