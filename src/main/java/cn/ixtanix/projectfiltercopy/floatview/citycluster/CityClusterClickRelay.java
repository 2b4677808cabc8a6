/*
 * Forwards a city cluster click to the CityClusterFloatLayer given at construction, by calling the
 * static onClusterSelected with that layer and the clicked bean, unless the dispatcher takes key
 * 1.
 */
package cn.ixtanix.projectfiltercopy.floatview.citycluster;

import cn.ixtanix.projectfiltercopy.floatview.citycluster.data.CityClusterBean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class CityClusterClickRelay implements OnCityClusterItemClickListener {
    private static transient ISurgeon $surgeonFlag;

    final CityClusterFloatLayer owner;

    /**
     * Package-private, so only code in this package can create a relay; the owner stays fixed for
     * the relay's lifetime.
     */
    CityClusterClickRelay(CityClusterFloatLayer cityClusterFloatLayer) {
        this.owner = cityClusterFloatLayer;
    }

    @Override // cn.ixtanix.projectfiltercopy.floatview.citycluster.OnCityClusterItemClickListener
    public void onCityClusterClick(@Nullable CityClusterBean cityClusterBean) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, cityClusterBean});
        } else {
            CityClusterFloatLayer.onClusterSelected(this.owner, cityClusterBean);
        }
    }
}
