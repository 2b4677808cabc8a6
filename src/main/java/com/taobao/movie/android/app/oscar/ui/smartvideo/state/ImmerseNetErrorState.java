/*
 * Immersive NetErrorState that only replaces the layout; when $surgeonFlag supports id "1", the
 * layout id comes from surgeon$dispatch instead.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.state;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.statemanager.state.NetErrorState;

public class ImmerseNetErrorState extends NetErrorState {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return R.layout.statemanager_immerse_network_error_layout;
    }
}
