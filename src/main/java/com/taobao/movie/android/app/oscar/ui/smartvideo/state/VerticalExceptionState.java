/*
 * Error state for the vertical video screen that reuses the empty layout with an error tip and a
 * refresh button. onViewCreated keeps the button and tip view, sets the error text and routes
 * clicks through onClick to onEventListener. setViewProperty may then replace the tip and hide the
 * button. Each override can instead go to $surgeonFlag's dispatch.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.state;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.statemanager.state.BaseState;
import com.taobao.movie.statemanager.state.SimpleProperty;
import com.taobao.movie.statemanager.state.StateProperty;

public class VerticalExceptionState extends BaseState implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Both views are set in onViewCreated and setViewProperty uses them directly, so it must come
     * after the view exists.
     */
    protected Button refreshButton;
    protected TextView tipView;

    @Override
    protected int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return R.layout.statemanager_vertical_empty_layout;
    }

    @Override
    public void onClick(View view) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, view});
        } else if (onEventListener != null) {
            onEventListener.onEventListener(getState(), view);
        }
    }

    @Override
    protected void onViewCreated(View view) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        this.refreshButton = view.findViewById(R.id.btn_empty_refresh);
        this.tipView = view.findViewById(R.id.tv_vertical_empty_tip);
        // Replaces the layout's default tip with the error text.
        this.tipView.setText(ResHelper.getString3(R.string.vertical_error_text));
        this.refreshButton.setOnClickListener(this);
    }

    @Override
    public void setViewProperty(StateProperty stateProperty) {
        // The cast runs before the dispatch check, so any argument must be a SimpleProperty or
        // null.
        SimpleProperty simpleProperty = (SimpleProperty) stateProperty;
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, simpleProperty});
        } else if (simpleProperty != null && !TextUtils.isEmpty(simpleProperty.hintText)) {
            this.tipView.setText(simpleProperty.hintText);
            this.refreshButton.setVisibility(View.GONE);
        }
    }

    @Override
    public String getState() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (String) $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
        }
        return "VerticalExceptionState";
    }
}
