package com.alipay.mobile.beehive.poiselect.ui;

import android.support.v4.app.Fragment;

import com.alipay.mobile.beehive.poiselect.service.PoiSelectService;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.framework.service.GeocodeService;

/** Base of the place-select pages: the services they use and their page tracking id. */
public class BasePoiFragment extends Fragment {
    protected PoiSelectService findPoiSelectService() {
        return MicroServiceUtil.getMicroService(PoiSelectService.class);
    }

    protected GeocodeService getGeocodeService() {
        return MicroServiceUtil.getExtServiceByInterface(GeocodeService.class);
    }

    /** Whether places are searched through the LBS geocode service of inside mode; this app does not run inside mode. */
    protected boolean isUsingLbsGeocodeServiceOfInsideMode() {
        return false;
    }

    protected String getSpmID() {
        return null;
    }

    protected Object getSpmObject() {
        return null;
    }
}
