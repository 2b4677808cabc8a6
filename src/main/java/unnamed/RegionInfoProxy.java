/*
 * A single shared proxy for region lookups that forwards IRegionInfo calls to whatever service
 * getService() returns from ServiceProxy. Every method first offers the call to the $surgeonFlag
 * patch hook under its own key. Unpatched, it fetches the service on that call and delegates; when
 * the service is null, queries return null and notifications or listener calls are dropped.
 * getCityCode and getUserRegion are shortcuts that pass a null business type to the by-type
 * lookups.
 */
package unnamed;

import com.alibaba.pictures.cornerstone.common.IRegionChangeListener;
import com.alibaba.pictures.cornerstone.common.RegionMo;
import com.alibaba.pictures.cornerstone.protocol.IRegionInfo;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RegionInfoProxy extends ServiceProxy<IRegionInfo> implements IRegionInfo {
    private static transient ISurgeon $surgeonFlag;

    @NotNull
    public static final RegionInfoProxy INSTANCE = new RegionInfoProxy();
    /** The same instance, for callers that read RegionInfoProxy.instance. */
    public static final RegionInfoProxy instance = INSTANCE;

    /** The one instance (the same as INSTANCE). */
    public static RegionInfoProxy getInstance() {
        return INSTANCE;
    }

    /**
     * Private, so code outside this class cannot create more proxies and all callers share
     * INSTANCE.
     */
    private RegionInfoProxy() {
    }

    @Nullable
    public final String getCityCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // The service is looked up again on every call, so whichever service getService returns at
        // that moment receives the request.
        IRegionInfo info = getService();
        if (info != null) {
            // A null business type is passed, so this matches getCityCodeByBizType(null) made
            // through the proxy, apart from the different patch key.
            return info.getCityCodeByBizType(null);
        }
        return null;
    }

    @Nullable
    public final RegionMo getUserRegion() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (RegionMo) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        IRegionInfo info = getService();
        if (info != null) {
            return info.getUserRegionByBizType(null);
        }
        return null;
    }

    @Override // com.alibaba.pictures.cornerstone.protocol.IRegionInfo
    @Nullable
    public String getCityCodeByBizType(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (String) surgeon.surgeon$dispatch("4", new Object[]{this, str});
        }
        IRegionInfo info = getService();
        if (info != null) {
            return info.getCityCodeByBizType(str);
        }
        return null;
    }

    @Override // com.alibaba.pictures.cornerstone.protocol.IRegionInfo
    @Nullable
    public RegionMo getUserRegionByBizType(@Nullable String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (RegionMo) surgeon.surgeon$dispatch("2", new Object[]{this, str});
        }
        IRegionInfo info = getService();
        if (info != null) {
            return info.getUserRegionByBizType(str);
        }
        return null;
    }

    @Override // com.alibaba.pictures.cornerstone.protocol.IRegionInfo
    public void onRegionChange(@Nullable RegionMo regionMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, regionMo});
            return;
        }
        // With no service present the change notification is discarded, not queued for a service
        // that appears later.
        IRegionInfo info = getService();
        if (info != null) {
            info.onRegionChange(regionMo);
        }
    }

    @Override // com.alibaba.pictures.cornerstone.protocol.IRegionInfo
    public void registerRegionChangeListener(@Nullable IRegionChangeListener iRegionChangeListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, iRegionChangeListener});
            return;
        }
        // The listener goes only to the service present now; if there is none, nothing is
        // recorded, and a later unregister reaches whatever service exists then.
        IRegionInfo info = getService();
        if (info != null) {
            info.registerRegionChangeListener(iRegionChangeListener);
        }
    }

    @Override // com.alibaba.pictures.cornerstone.protocol.IRegionInfo
    public void unregisterRegionChangeListener(@Nullable IRegionChangeListener iRegionChangeListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, iRegionChangeListener});
            return;
        }
        IRegionInfo info = getService();
        if (info != null) {
            info.unregisterRegionChangeListener(iRegionChangeListener);
        }
    }
}
