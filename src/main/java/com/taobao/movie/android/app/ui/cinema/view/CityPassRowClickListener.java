/*
 * Forwards a tap on a city-pass row to its CityPassItem as event 0. When $surgeonFlag supports key
 * "1", the click goes to surgeon$dispatch instead.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class CityPassRowClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CityPassItem item;

    CityPassRowClickListener(CityPassItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        this.item.onEvent(0);
    }
}
