/*
 * Forwards a click on a city pass item's view to that item as event 0.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class CityPassItemClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    final CityPassItem cityPassItem;

    CityPassItemClickListener(CityPassItem cityPassItem) {
        this.cityPassItem = cityPassItem;
    }

    @Override
    public void onClick(View v) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            // If the hook accepts key "1", it handles the click with this listener and the view,
            // and onEvent is not called.
            incrementalChange.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        cityPassItem.onEvent(0);
    }
}
