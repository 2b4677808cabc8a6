/*
 * Answers region queries for the cornerstone IRegionInfo protocol and fans region changes out to
 * registered listeners. City codes come from the RegionManager singleton and user regions from a
 * fresh RegionExtServiceImpl on each call, so neither result depends on the biz argument. The
 * listener list is instance state shared by register, unregister and onRegionChange. Every public
 * method first lets the ISurgeon hook take the call when it supports that method's key.
 */
package com.taobao.movie.android.app.cornerstoneimpl;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.pictures.cornerstone.common.IRegionChangeListener;
import com.alibaba.pictures.cornerstone.common.RegionMo;
import com.alibaba.pictures.cornerstone.protocol.IRegionInfo;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.taobao.movie.android.common.Region.RegionManager;

@StabilityInferred(
        parameters = 0
)
public final class RegionInfoImpl implements IRegionInfo {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Registration order is callback order; duplicates are kept, and nulls never enter because
     * register filters them out.
     */
    @NotNull
    private final List<IRegionChangeListener> regionChangeListeners = new ArrayList<>();

    @Override
    @Nullable
    public String getCityCodeByBizType(@Nullable String biz) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (String) surgeon.surgeon$dispatch("6", new Object[]{this, biz});
        }
        // Returns the cityCode currently held by RegionManager, the same for every biz value.
        return RegionManager.getInstance().cityCode;
    }

    @Override
    @Nullable
    public RegionMo getUserRegionByBizType(@Nullable String biz) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (RegionMo) surgeon.surgeon$dispatch("2", new Object[]{this, biz});
        }
        // Each call builds a new service and copies the user region's city code, name and pinyin
        // into a new RegionMo, so every caller gets its own RegionMo object.
        RegionExtServiceImpl regionExtService = new RegionExtServiceImpl();
        String cityCode = regionExtService.getUserRegion().cityCode;
        String cityName = regionExtService.getUserRegion().regionName;
        String pinyin = regionExtService.getUserRegion().pinYin;
        RegionMo mo = new RegionMo(cityName, cityCode);
        mo.setPinYin(pinyin);
        return mo;
    }

    @Override
    public void onRegionChange(@Nullable RegionMo region) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, region});
            return;
        }
        // An empty list maps to null, so the loop is skipped and no copy is made.
        List<IRegionChangeListener> list = regionChangeListeners.size() > 0 ? regionChangeListeners : null;
        if (list != null) {
            // A listener registered twice gets two callbacks for one change. A copy is iterated, so
            // registering or unregistering from a callback takes effect on the next change.
            for (IRegionChangeListener listener : new ArrayList<>(list)) {
                listener.onRegionChange(region);
            }
        }
    }

    @Override
    public void registerRegionChangeListener(@Nullable IRegionChangeListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, listener});
            return;
        }
        if (listener != null) {
            // ArrayList.add keeps duplicates, so registering the same listener twice doubles its
            // callbacks.
            regionChangeListeners.add(listener);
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
            // ArrayList.remove drops only the first equal entry: a listener added twice must be
            // unregistered twice before it stops receiving changes, and removing one that was
            // never added does nothing.
            regionChangeListeners.remove(listener);
        }
    }
}
