/*
 * Network error state for the vertical video screen, with a refresh button. onViewCreated
 * registers this as the button's listener, and onClick hands the state name and the view to
 * onEventListener. Any override may instead go to $surgeonFlag's dispatch under its id.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.state;

import android.view.View;
import android.widget.Button;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.statemanager.state.BaseState;
import com.taobao.movie.statemanager.state.SimpleProperty;

public class VerticalNetErrorState extends BaseState<SimpleProperty> implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return R.layout.statemanager_vertical_error_layout;
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped when no onEventListener is set; the listener receives
        // "VerticalNetErrorState" from getState.
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, view});
        } else if (onEventListener != null) {
            onEventListener.onEventListener(getState(), view);
        }
    }

    /**
     * Assumes that btn_empty_refresh in the error layout is a Button; otherwise the cast fails.
     */
    @Override
    protected void onViewCreated(View view) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        ((Button) view.findViewById(R.id.btn_empty_refresh)).setOnClickListener(this);
    }

    @Override
    public String getState() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (String) $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
        }
        return "VerticalNetErrorState";
    }
}
