/*
 * Forwards a tap on the located-region cell to the item's change handler, passing the item's data
 * as a region plus its current city, unless the surgeon flag takes the call.
 */
package com.taobao.movie.android.app.oscar.ui.Region;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.model.RegionMo;

public class LocatedRegionClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final LocateCellItem item;

    LocatedRegionClickListener(LocateCellItem locateCellItem) {
        this.item = locateCellItem;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        // There is no status or null check here, so the data is passed as it stands.
        this.item.changeHandler.onRegionChange((RegionMo) this.item.data, this.item.currentCity);
    }
}
