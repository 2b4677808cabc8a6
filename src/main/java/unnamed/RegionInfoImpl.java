/*
 * Supplies region data and relays region changes to registered listeners. Each of the five
 * interface methods first offers the call to the static $surgeonFlag hook through
 * InstrumentAPI.support with that method's id; when supported, surgeon$dispatch receives this and
 * the arguments and the normal body is skipped. Otherwise the city code comes from
 * RegionProvider's current region, the user region from a fresh RegionExtServiceImpl, and
 * onRegionChange pushes the given region to each listener in the list that register and unregister
 * maintain.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.pictures.cornerstone.common.IRegionChangeListener;
import com.alibaba.pictures.cornerstone.common.RegionMo;
import com.alibaba.pictures.cornerstone.protocol.IRegionInfo;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class RegionInfoImpl implements IRegionInfo {

    private static transient ISurgeon $surgeonFlag;

    @NotNull
    private final List<IRegionChangeListener> regionListeners;

    public RegionInfoImpl() {
        regionListeners = new ArrayList<IRegionChangeListener>();
    }

    /**
     * 用户定位信息
     */
    @Override
    @Nullable
    public String getCityCodeByBizType(@Nullable String bizType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (String) surgeon.surgeon$dispatch("6", new Object[]{this, bizType});
        }
        // bizType is not used on this path; every type gets the current region's city code.
        return RegionProvider.getCurrentRegion().cityCode;
    }

    @Override
    @Nullable
    public RegionMo getUserRegionByBizType(@Nullable String bizType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (RegionMo) surgeon.surgeon$dispatch("2", new Object[]{this, bizType});
        }
        // getUserRegion is called once per field, so the name, code and pinyin come from three
        // separate reads.
        RegionExtServiceImpl regionExtService = new RegionExtServiceImpl();
        String cityCode = regionExtService.getUserRegion().cityCode;
        String regionName = regionExtService.getUserRegion().regionName;
        String pinYin = regionExtService.getUserRegion().pinYin;
        // RegionMo takes the name first and the city code second.
        RegionMo region = new RegionMo(regionName, cityCode);
        region.setPinYin(pinYin);
        return region;
    }

    @Override
    public void onRegionChange(@Nullable RegionMo region) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, region});
            return;
        }
        // code for notify region change
        List<IRegionChangeListener> listeners = this.regionListeners;
        int i = 0;
        // An empty list leaves listeners null, so nothing is notified and no copy is made; any
        // non-empty list is copied and walked.
        if (listeners.size() <= 0) {
            i = 0;
        } else {
            i = 1;
        }
        if (i == 0) {
            listeners = null;
        }
        if (listeners != null) {
            // Listeners run in registration order on the caller's thread; a copy is iterated, so
            // registering or unregistering from a callback takes effect on the next change.
            Iterator<IRegionChangeListener> it = new ArrayList<IRegionChangeListener>(listeners).iterator();
            while (it.hasNext()) {
                it.next().onRegionChange(region);
            }
        }
    }

    /**
     * 地址监听
     * 支持多个监听
     */
    @Override
    public void registerRegionChangeListener(@Nullable IRegionChangeListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, listener});
            return;
        }
        if (listener != null) {
            // Null is ignored and duplicates are kept, so a listener added twice is called twice
            // per change.
            this.regionListeners.add(listener);
        }
    }

    @Override
    public void unregisterRegionChangeListener(@Nullable IRegionChangeListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, listener});
            return;
        }
        if (listener != null) {
            // List.remove drops only the first matching entry, so a twice-registered listener
            // needs two unregister calls.
            this.regionListeners.remove(listener);
        }
    }
}
