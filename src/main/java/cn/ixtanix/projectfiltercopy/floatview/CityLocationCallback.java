/*
 * Receives the result of a city location lookup, writes a city into the captured target and then
 * redraws the layer's city adapter. On success it copies only the id and name of the located site
 * into a fresh SitesBean, so later changes to the caller's bean do not reach the target. The
 * finish callback instead installs a fixed city id and name. Both paths set the same cityIndex and
 * refresh the whole adapter.
 */
package cn.ixtanix.projectfiltercopy.floatview;

import cn.ixtanix.commonbusiness.citycopy.model.SitesBean;
import cn.ixtanix.commonbusiness.citycopy.util.CityLocationUtil;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.CityInfo;

public class CityLocationCallback implements CityLocationUtil.LocaltionListener {
    private static transient ISurgeon $surgeonFlag;
    final CityFloatLayer layer;
    final CityInfo target;

    CityLocationCallback(CityFloatLayer cityFloatLayer, CityInfo cityInfo) {
        this.layer = cityFloatLayer;
        this.target = cityInfo;
    }

    @Override // cn.ixtanix.commonbusiness.citycopy.util.CityLocationUtil.LocaltionListener
    public void onGetLocalSuccess(SitesBean sitesBean) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, sitesBean});
            return;
        }
        // A new bean is built so that the target never shares the listener's SitesBean instance.
        SitesBean sitesBean2 = new SitesBean();
        sitesBean2.setCityId(sitesBean.getCityId());
        sitesBean2.setCityName(sitesBean.getCityName());
        this.target.setSite(sitesBean2);
        this.target.cityIndex = 136;
        this.layer.cityAdapter.notifyDataSetChanged();
    }

    @Override // cn.ixtanix.commonbusiness.citycopy.util.CityLocationUtil.LocaltionListener
    public void onGetLocalFinsih() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        // If this runs after onGetLocalSuccess, the located city is replaced by this fixed one,
        // because nothing here checks what the target already holds.
        SitesBean sitesBean = new SitesBean();
        sitesBean.setCityId("852");
        sitesBean.setCityName("北京");
        this.target.setSite(sitesBean);
        this.target.cityIndex = 136;
        this.layer.cityAdapter.notifyDataSetChanged();
    }
}
