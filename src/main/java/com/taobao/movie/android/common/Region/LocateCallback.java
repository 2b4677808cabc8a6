/*
 * Receives the result of a location request started by RegionListRequester.checkRegion, logs a
 * "Located" tracking event with the located and currently selected city, and may ask the user to
 * switch to the located city. The activity is reached only through a weak reference and is checked
 * on each result, so a collected or finishing activity gets no dialog. The dialog's buttons are
 * SwitchCityConfirmListener and SwitchCityCancelListener, which read this callback's listener and
 * reference fields. RegionBiz.regionLoaded is set to true before the dialog opens, so later
 * results show no prompt while it stays true.
 */
package com.taobao.movie.android.common.Region;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.pictures.piclocation.listener.LocateRegionPicListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.DialogHelper;
import com.taobao.movie.android.integration.common.service.RegionExtService;

import java.lang.ref.WeakReference;

import unnamed.LocationInfo2;
import unnamed.StringBuilderUtil2;
import unnamed.UtTracker2;
import unnamed.ToastHelper2;

public class LocateCallback implements LocateRegionPicListener {
    private static transient ISurgeon $surgeonFlag;
    final RegionExtService.ChangeRegionListener listener;
    final WeakReference reference;

    LocateCallback(RegionListRequester regionListRequester, WeakReference weakReference, RegionExtService.ChangeRegionListener changeRegionListener) {
        this.reference = weakReference;
        this.listener = changeRegionListener;
    }

    @Override
    public void onFailed(int i, String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, new Integer(i), str});
            return;
        }
        int i2 = ToastHelper2.DEFAULT_DURATION;
    }

    @Override
    public void onRegionSuccess(LocationInfo2 locationInfo2) {
        LocationInfo2 locationInfo22;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, locationInfo2});
            return;
        }
        // A null result becomes a placeholder with -1.0 coordinates and empty names only so the
        // tracking call has values to read; the dialog checks below test the original argument, so
        // a null result never prompts.
        if (locationInfo2 == null) {
            locationInfo22 = new LocationInfo2(-1.0d, -1.0d, "", "");
        } else {
            locationInfo22 = locationInfo2;
        }
        UtTracker2.trackControl("Located", "locateCityName", locationInfo22.cityName, "locateCityCode", locationInfo22.cityCode, "selCityName", RegionBiz.cachedRegion != null ? RegionBiz.cachedRegion.regionName : "", "selCityCode", RegionBiz.cachedRegion != null ? RegionBiz.cachedRegion.cityCode : "", "longitude", StringBuilderUtil2.createBuilder("").append(locationInfo22.longitude).toString(), "latitude", StringBuilderUtil2.createBuilder("").append(locationInfo22.latitude).toString());
        if (locationInfo2 != null && this.reference != null && this.reference.get() != null && !((Activity) this.reference.get()).isFinishing() && !TextUtils.isEmpty(locationInfo2.cityCode) && !TextUtils.isEmpty(locationInfo2.cityName)) {
            // Coordinates at or below zero count as invalid, so a -1.0 placeholder stops here; a
            // located code equal to the user's current region code needs no switch.
            if (!(locationInfo2.longitude <= 0.0d) && !(locationInfo2.latitude <= 0.0d) && !locationInfo2.cityCode.equals(RegionBiz.getUserRegion().cityCode) && !RegionBiz.regionLoaded) {
                RegionBiz.regionLoaded = true;
                new DialogHelper((Activity) this.reference.get()).alert("切换城市", String.format("示例App定位到您在%s，是否切换？", locationInfo2.cityName), StringBuilderUtil2.createBuilder("切换到").append(locationInfo2.cityName).toString(), new SwitchCityConfirmListener(this, locationInfo2), "取消", new SwitchCityCancelListener(this, locationInfo2));
            }
        }
    }
}
