/*
 * Handles the cancel button of the switch-city dialog: it logs a "CancelAutoCitySwitch" event with
 * the current and located city, the coordinates, and whether the location came from cache, then
 * reports to the change listener that no switch happened. The user region is left as it was.
 */
package com.taobao.movie.android.common.Region;

import android.content.DialogInterface;

import com.alibaba.pictures.piclocation.LocationDataStatus;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.common.service.RegionExtService;

import unnamed.LocationInfo2;
import unnamed.StringBuilderUtil2;
import unnamed.UtTracker2;
import unnamed.BoolSuffixUtils;

public class SwitchCityCancelListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final LocationInfo2 location;
    final LocateCallback outer;

    SwitchCityCancelListener(LocateCallback locateCallback, LocationInfo2 locationInfo2) {
        this.outer = locateCallback;
        this.location = locationInfo2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, new Integer(i)});
            return;
        }
        // True only when the location's data status is LocationDataStatus.CACHE; it is sent as
        // text under "useBuffer".
        boolean z = this.location.dataStatus == LocationDataStatus.CACHE;
        // The event is skipped when no region is cached, because its current city is read from
        // that region.
        if (RegionBiz.cachedRegion != null) {
            UtTracker2.trackControl("CancelAutoCitySwitch", "currentCity", RegionBiz.cachedRegion.regionName, "targetCity", this.location.cityName, "latitude", StringBuilderUtil2.createBuilder("").append(this.location.latitude).toString(), "longitude", StringBuilderUtil2.createBuilder("").append(this.location.longitude).toString(), "useBuffer", BoolSuffixUtils.appendBoolean("", z));
        }
        RegionExtService.ChangeRegionListener changeRegionListener = this.outer.listener;
        // With no listener, only the tracking above takes place.
        if (changeRegionListener != null) {
            changeRegionListener.onRegionChange(false);
        }
    }
}
