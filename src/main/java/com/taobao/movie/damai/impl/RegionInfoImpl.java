/*
 * Gives the cornerstone IRegionInfo protocol the app's region data and spreads region changes to
 * listeners. Both lookups ignore bizType. The city code is read from RegionStore, and the user
 * region is copied from a new RegionExtServiceImpl into a RegionMo. onRegionChange fans the new
 * region out to every registered listener, using the list that register and unregister maintain.
 */
package com.taobao.movie.damai.impl;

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

import unnamed.RegionStore;

public final class RegionInfoImpl implements IRegionInfo {
    private static transient ISurgeon $surgeonFlag;
    @NotNull
    private final List<IRegionChangeListener> listeners = new ArrayList<>();

    @Override // com.alibaba.pictures.cornerstone.protocol.IRegionInfo
    @Nullable
    public String getCityCodeByBizType(@Nullable String bizType) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return (String) iSurgeon.surgeon$dispatch("6", new Object[]{this, bizType});
        }
        // The same city code is returned whatever bizType is given.
        return RegionStore.getRegion().cityCode;
    }

    @Override // com.alibaba.pictures.cornerstone.protocol.IRegionInfo
    @Nullable
    public RegionMo getUserRegionByBizType(@Nullable String bizType) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (RegionMo) iSurgeon.surgeon$dispatch("2", new Object[]{this, bizType});
        }
        // A fresh service is created per call, and its user region supplies the name, city code
        // and pinyin of the returned RegionMo.
        RegionExtServiceImpl regionService = new RegionExtServiceImpl();
        String cityCode = regionService.getUserRegion().cityCode;
        String regionName = regionService.getUserRegion().regionName;
        String pinYin = regionService.getUserRegion().pinYin;
        RegionMo mo = new RegionMo(regionName, cityCode);
        mo.setPinYin(pinYin);
        return mo;
    }

    @Override
    public void onRegionChange(@Nullable RegionMo newRegion) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, newRegion});
            return;
        }
        // Listeners are notified in registration order. A copy is iterated, so registering or
        // unregistering from a callback takes effect on the next change.
        List<IRegionChangeListener> list = this.listeners.size() > 0 ? this.listeners : null;
        if (list != null) {
            Iterator<IRegionChangeListener> it = new ArrayList<IRegionChangeListener>(list).iterator();
            while (it.hasNext()) {
                it.next().onRegionChange(newRegion);
            }
        }
    }

    @Override // com.alibaba.pictures.cornerstone.protocol.IRegionInfo
    public void registerRegionChangeListener(@Nullable IRegionChangeListener listener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, listener});
        } else if (listener != null) {
            this.listeners.add(listener);
        }
    }

    @Override // com.alibaba.pictures.cornerstone.protocol.IRegionInfo
    public void unregisterRegionChangeListener(@Nullable IRegionChangeListener listener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, listener});
        } else if (listener != null) {
            // ArrayList.remove drops only the first matching entry, so a listener added twice
            // needs two calls to unregister.
            this.listeners.remove(listener);
        }
    }
}
