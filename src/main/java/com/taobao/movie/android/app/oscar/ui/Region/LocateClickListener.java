/*
 * Handles taps on the location cell through the cell's status: taps are ignored while locating,
 * pass the located region and current city to the change handler once done, and otherwise start a
 * new location request.
 */
package com.taobao.movie.android.app.oscar.ui.Region;

import android.view.View;

import com.alibaba.pictures.piclocation.LocationPicFactory;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.model.RegionMo;

public class LocateClickListener implements View.OnClickListener {
    /**
     * When set and supporting key "1", onClick hands the whole call to this object and skips its
     * own body.
     */
    private static transient ISurgeon $surgeonFlag;
    final LocateCellItem item;

    LocateClickListener(LocateCellItem locateCellItem) {
        this.item = locateCellItem;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        switch (LocateCellItem.getStatus(this.item)) {
            case LOCATING:
                return;
            case LOCATE_DONE:
                // With no located data the tap is dropped rather than passing null to the handler.
                if (this.item.data != null) {
                    this.item.changeHandler.onRegionChange((RegionMo) this.item.data, this.item.currentCity);
                    return;
                }
                return;
            default:
                LocationPicFactory.Companion.getLocationService().startLocationRegion(this.item);
                // Marking LOCATING right after the request starts makes later taps return early.
                LocateCellItem.setStatus(this.item, LocateCellItem.Status.LOCATING);
                this.item.changeHandler.onPermissionRequest();
                // Refresh comes last so the cell redraws with the new status.
                this.item.refresh();
                return;
        }
    }
}
