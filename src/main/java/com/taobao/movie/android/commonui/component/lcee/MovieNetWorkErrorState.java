/*
 * Network error state that differs from its parent only in the icon it reports,
 * sys_network_error_icon, unless the dispatch handler supplies another.
 */
package com.taobao.movie.android.commonui.component.lcee;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.statemanager.state.NetErrorState;

public final class MovieNetWorkErrorState extends NetErrorState {


    private static transient ISurgeon $surgeonFlag;

    @Override
    public int getIconResId() {
        return InstrumentAPI.support($surgeonFlag, "2") ? ((Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{this})).intValue() : R.drawable.sys_network_error_icon;
    }
}
