/*
 * Reuses the standard EmptyState and adds exposure tracking. Once the superclass has built the
 * view, ExposureTracker.track registers it with DogCat.INSTANCE under "empty" and "empty.button".
 * setViewProperty only passes the property through to the superclass.
 */
package com.taobao.movie.android.app.ui.product.common;

import android.view.View;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.statemanager.state.EmptyState;
import com.taobao.movie.statemanager.state.SimpleProperty;

import unnamed.ExposureTracker;

public class PurchasedListEmptyState extends EmptyState {
    private static transient ISurgeon $surgeonFlag;
    @Override
    protected void onViewCreated(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        // The superclass runs first, so the view is fully set up before tracking is attached to
        // it.
        super.onViewCreated(view);
        ExposureTracker.track(DogCat.INSTANCE,view,"empty", "empty.button");
    }

    @Override
    public void setViewProperty(SimpleProperty property) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, property});
            return;
        }
        super.setViewProperty(property);
    }
}
