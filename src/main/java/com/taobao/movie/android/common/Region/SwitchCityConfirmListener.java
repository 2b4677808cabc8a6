/*
 * Handles the confirm button of the switch-city dialog: it builds a RegionMo from the located
 * city's name and code, sends a "CityChange" click event with the old and new city, stores the new
 * region through RegionBiz.setUserRegion, notifies the change listener with true, and broadcasts
 * "ACTION_CITY_CHANGED" locally. The listener and context come from the LocateCallback that opened
 * the dialog.
 */
package com.taobao.movie.android.common.Region;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;

import unnamed.LocationInfo2;
import unnamed.UtTracker;

public class SwitchCityConfirmListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final LocationInfo2 location;
    final LocateCallback outer;

    SwitchCityConfirmListener(LocateCallback locateCallback, LocationInfo2 locationInfo2) {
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
        RegionMo regionMo = new RegionMo(this.location.cityName, this.location.cityCode);
        // The original city name and code fall back to empty strings when no region is cached.
        UtTracker.instance.newClickCat().setSpm("top.city").setControlName("CityChange").setArgs("origCityName", RegionBiz.cachedRegion != null ? RegionBiz.cachedRegion.regionName : "", "origCityCode", RegionBiz.cachedRegion != null ? RegionBiz.cachedRegion.cityCode : "", "newCityName", regionMo.regionName, "newCityCode", regionMo.cityCode).send();
        // The region is stored before the listener and the broadcast run, so both are triggered
        // only after the user region has been updated.
        RegionBiz.setUserRegion(regionMo);
        RegionExtService.ChangeRegionListener changeRegionListener = this.outer.listener;
        if (changeRegionListener != null) {
            changeRegionListener.onRegionChange(true);
        }
        // The broadcast uses the activity held by the outer callback's weak reference as its
        // context; that activity was live and not finishing when the dialog was shown.
        LocalBroadcastManager.getInstance((Context) this.outer.reference.get()).sendBroadcast(new Intent("ACTION_CITY_CHANGED"));
    }
}
