/*
 * Immersive variant of ErrorState that supplies its own error layout and state name. Each method
 * first asks InstrumentAPI whether $surgeonFlag supports the method's id. If it does, the call
 * goes to surgeon$dispatch with this as the first argument, and that result is returned; otherwise
 * the local body runs.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.state;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.statemanager.state.ErrorState;

public class ImmerseErrorState extends ErrorState {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return R.layout.statemanager_immerse_common_error_layout;
    }

    @Override
    public String getState() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (String) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        // The tag is "ExceptionState", not the class name.
        return "ExceptionState";
    }
}
