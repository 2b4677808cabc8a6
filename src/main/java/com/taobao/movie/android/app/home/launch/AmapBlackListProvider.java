/*
 * Supplies the location library's blacklist from the configuration key amapBlackList, and returns
 * an empty list when that key yields no array.
 */
package com.taobao.movie.android.app.home.launch;

import com.alibaba.pictures.piclocation.listener.GetBlackListInterface;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.orange.ConfigUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class AmapBlackListProvider implements GetBlackListInterface {
    private static transient ISurgeon $surgeonFlag;

    AmapBlackListProvider() {
    }

    @Override
    @NotNull
    public List<String> getBlackList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (List<String>) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        List<String> blackList;
        // Example: a config array of two entries becomes a two-element list built from a copy of
        // the array; a null array becomes a new empty ArrayList.
        String[] configCenterStringArray = ConfigUtil.getConfigCenterStringArray("amapBlackList");
        return (configCenterStringArray == null || (blackList = CollectionsKt.listOf(Arrays.copyOf(configCenterStringArray, configCenterStringArray.length))) == null) ? new ArrayList<>() : blackList;
    }
}
