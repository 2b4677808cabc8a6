/*
 * Adapts city-list item clicks for a CityFloatLayer: three click callbacks pass their arguments
 * unchanged to the layer's cityClickListener, and a location-permission request becomes a location
 * request on the layer. Each callback first checks the hotfix hook for its key and, when
 * supported, dispatches there instead.
 */
package cn.ixtanix.projectfiltercopy.floatview;

import cn.ixtanix.commonbusiness.citycopy.listener.OnCityListItemClickListener;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class CityClickForwarder implements OnCityListItemClickListener {

    private static transient ISurgeon $surgeonFlag;
    final CityFloatLayer layer;

    CityClickForwarder(CityFloatLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onLocationCityClick(String flag, String cityName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, flag, cityName});
            return;
        }
        // The field is read at call time, so the click reaches whichever listener the layer holds
        // when it happens, not the one present at construction.
        layer.cityClickListener.onLocationCityClick(flag, cityName);
    }

    @Override
    public void onHotCityClick(String cityId, String cityName, String province) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, cityId, cityName, province});
            return;
        }
        layer.cityClickListener.onHotCityClick(cityId, cityName, province);
    }

    @Override
    public void onGroupCityClick(String cityId, String cityName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, cityId, cityName});
            return;
        }
        layer.cityClickListener.onGroupCityClick(cityId, cityName);
    }

    @Override
    public void onRequestLocationPermission() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // The permission request is not forwarded to the listener; the layer handles it itself,
        // with true as the argument.
        layer.requestLocation(true);
    }
}
