/*
 * Abstract base for the search result tab fragments. createRequest builds each page request from
 * the device id, a source flag for pioneer mode and, when permission allows, the last known
 * location. It also registers which request keys are injected under the subclass's pattern name
 * and version. onCreate records the searchchin_type page parameter from the launching intent, and
 * onPageEnter sends tab click and exposure tracking keyed by the subclass's tab title. Every
 * method first asks the surgeon flag whether the call should be handed off, and skips its own body
 * if so.
 */
package com.alibaba.pictures.bricks.search;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.request.RequestParamsInjector;
import com.amap.api.location.AMapLocation;
import com.ut.device.UTDevice;
import com.youku.arch.v3.data.Request;

import java.util.Map;

import kotlin.reflect.jvm.internal.impl.protobuf.LazyStringArrayList;

import unnamed.LocationPermissionHelper;
import unnamed.ClickCatHelper;
import unnamed.ExposureTagBuilder;
import unnamed.MecRequestFactory;
import unnamed.LocationSdk;
import unnamed.StringBuilderHelper;

public abstract class DMSearchBaseFragment extends SearchBaseFragment {
    /**
     * When InstrumentAPI reports support for a method id, the whole call goes to surgeon$dispatch
     * with this and the arguments, and the local body does not run.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected Request createRequest(Long pageNum, Map<String, String> utParams,
                                    Map<String, Object> appParams) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Request) surgeon.surgeon$dispatch("2", new Object[]{this, pageNum, utParams, appParams});
        }
        // Put before the try block so the device id is present even if the location lookup throws.
        appParams.put("utdid", UTDevice.getUtdid(getContext()));
        try {
            if (mIsPioneer)
                appParams.put("source", "1");
            // Location is added only when the fragment is attached and permission is granted; a
            // null last-known location leaves both coordinates out.
            if (getActivity() != null && LocationPermissionHelper.hasLocationPermission(getActivity())) {

                AMapLocation aMapLocation = LocationSdk.INSTANCE.getLocationClient().getLastKnownLocation();
                if (aMapLocation != null) {
                    double longitude = aMapLocation.getLongitude();
                    double latitude = aMapLocation.getLatitude();
                    appParams.put("latitude", latitude);
                    appParams.put("longitude", longitude);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The keys comboChannel, apiVersion and keyword are registered under the subclass's
        // pattern name and version; this runs on every createRequest call, not once.
        LazyStringArrayList lazyStringArrayList = new LazyStringArrayList();
        lazyStringArrayList.add("comboChannel");
        lazyStringArrayList.add("apiVersion");
        lazyStringArrayList.add("keyword");
        RequestParamsInjector.Companion.getInstance().register(getRequestPatternName(),getRequestPatternVersion(),lazyStringArrayList);

        return MecRequestFactory.INSTANCE.buildGetRequest(getContext(), pageNum, appParams, utParams, null,null);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base fragment is already set up when the page
        // parameter is added.
        parseUTParams();
    }

    private void parseUTParams() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        Activity activity = getActivity();
        String searchchin_type = null;
        if (activity != null && activity.getIntent() != null) {
            searchchin_type = activity.getIntent().getStringExtra("searchchin_type");
        }
        // Defaults to "1" when there is no activity, no intent, or the extra is absent.
        if (searchchin_type == null) {
            searchchin_type = "1";
        }

        addUTPageParams("searchchin_type", searchchin_type);
    }

    @Override
    @NonNull
    public String getConfigPath() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return "://bricks/raw/damai_search_component_config";
    }

    @Override
    public void onPageEnter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.onPageEnter();
        // Pioneer mode sends no tab tracking.
        if (!mIsPioneer) {
            DogCat tracker = DogCat.INSTANCE;
            ClickCat clickCat = tracker.clickCat()
                    .page(getUtPageName())
                    .controlName("TabClick");
            // The click is tagged with the search_tab.ditem_ prefix plus the index of the tab enum
            // entry that matches getTabTitle(), together with the title itself.
            ClickCatHelper.trackWithSuffix(StringBuilderHelper.create("search_tab.ditem_"),
                            SearchResultTabEnum.valueOfContent(getTabTitle()).index, clickCat)
                    .put("tab_name", getTabTitle())
                    .track();
            // The exposure uses the same prefix, index and tab_name as the click, so both events
            // name the same tab.
            ExposureDog exposureDog = tracker.exposureDog()
                    .page(getUtPageName());
            ExposureTagBuilder.appendIndex(StringBuilderHelper.create("search_tab.ditem_"),
                            SearchResultTabEnum.valueOfContent(getTabTitle()).index, exposureDog)
                    .put("tab_name", getTabTitle())
                    .track();
        }
    }
}
