/*
 * Monitor point for the "General" scene that lets callers attach a map of extra string values. The
 * map is merged into the data filled by BaseTppAppMonitorPoint.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.yymidservice.appmonitor.base.BaseTppAppMonitorPoint;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TPPGeneralMonitorPoint extends BaseTppAppMonitorPoint
{

    private static transient ISurgeon $surgeonFlag;

    public TPPGeneralMonitorPoint()
    {
        // The scene set here matches the name getPointName returns.
        setBizScene("General");
    }

    @Nullable
    public final Map<String, String> getExtral()
    {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (Map<String, String>) $surgeonFlag.surgeon$dispatch("2", new Object[] { this });
        }

        return extral;
    }

    public final void setExtral(@Nullable Map<String, String> map)
    {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[] { this, map });
        } else {
            extral = map;
        }

    }

    @Override
    @NotNull
    public String getPointName()
    {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[] { this });
        }
        return "General";
    }

    @Override
    public void fillExtraData(@Nullable HashMap<String, String> hashmap)
    {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[] { this, hashmap });
        } else {
            // Both maps must be non-null to merge, and putAll lets extral overwrite keys already
            // in hashmap. The superclass step runs in either case.
            if (extral != null && hashmap != null) {

                hashmap.putAll(extral);
            }
            super.fillExtraData(hashmap);
        }
    }
    /**
     * Null until setExtral runs. Only the reference is stored, so later changes to the caller's
     * map show up in the next fill.
     */
    @Nullable
    private Map<String, String> extral;
}
