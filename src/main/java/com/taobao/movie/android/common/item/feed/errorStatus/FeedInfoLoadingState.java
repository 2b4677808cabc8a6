/*
 * Loading state for the feed info view that only supplies its own loading layout; getState and all
 * other behaviour are inherited from LoadingState, since nothing else is overridden.
 */
package com.taobao.movie.android.common.item.feed.errorStatus;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.statemanager.state.LoadingState;

public class FeedInfoLoadingState extends LoadingState {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected int getLayoutId() {
        Object[] objArr = {this};
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            return R.layout.statemanager_feed_info_loading_layout;
        }
        return ((Integer) iSurgeon.surgeon$dispatch("1", objArr)).intValue();
    }
}
