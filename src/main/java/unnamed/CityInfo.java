/*
 * Holds one city's id together with its hot-city list, site list and single selected site. Each
 * accessor first offers the call to the static $surgeonFlag hook under its own key, "1" to "7",
 * and runs its plain field access only when the hook declines. Setters store the caller's list
 * references directly, so later changes to those lists show through the getters.
 */
package unnamed;

import cn.ixtanix.commonbusiness.citycopy.model.HotCityBean;
import cn.ixtanix.commonbusiness.citycopy.model.SitesBean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

public class CityInfo {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Public with no accessor or hook, and not set by the constructor, so it starts at 0.
     */
    public int cityIndex;
    /**
     * Fixed at construction; there is no setter.
     */
    private int cityId;
    /**
     * Null until setHotCities is called, and the same holds for sites and site.
     */
    private List<HotCityBean> hotCities;
    private List<SitesBean> sites;
    private SitesBean site;

    public CityInfo(int id){
        cityId = id;
    }

    public List<HotCityBean> getHotCities() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (List) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return hotCities;
    }

    public SitesBean getSite() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (SitesBean) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        return site;
    }

    public List<SitesBean> getSites() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (List) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return sites;
    }

    public int getCityId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // The dispatch result is unboxed to int, so a null returned by the hook would throw
            // NullPointerException.
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return cityId;
    }

    public void setHotCities(List<HotCityBean> hotCities) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, hotCities});
            return;
        }
        this.hotCities = hotCities;
    }

    public void setSite(SitesBean site) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, site});
            return;
        }
        this.site = site;
    }

    public void setSites(List<SitesBean> sites) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, sites});
            return;
        }
        this.sites = sites;
    }
}
