/*
 * Response model carrying a single nullable RegionPicMo. It is read and written through a getter
 * and setter that defer to the static hook when InstrumentAPI.support accepts id 1 or 2.
 */
package com.alibaba.pictures.piclocation.mtop;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

public final class RegionPicResponse {
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private RegionPicMo regionPic;

    /**
     * Returns null until setRegionPic stores a value, so callers must handle that case.
     */
    @Nullable
    public final RegionPicMo getRegionPic() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (RegionPicMo) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.regionPic;
    }

    public final void setRegionPic(@Nullable RegionPicMo regionPicMo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, regionPicMo});
            return;
        }
        this.regionPic = regionPicMo;
    }
}
