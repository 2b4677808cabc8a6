/*
 * Holds one privacy setting returned by the privacy queries, a bizType and a status, and offers
 * four checks that each report true only when bizType equals a fixed code and status is 0.
 */
package com.taobao.movie.android.integration.profile.privacy;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PrivacyQueryResponse {
    private static transient ISurgeon $surgeonFlag;
    public Integer bizType;
    public Integer status;

    /**
     * Each check first asks InstrumentAPI whether a hook is registered under its id; if so the
     * hook's Boolean result is returned and the local comparison is skipped.
     */
    public boolean isCommentOff() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("3", new Object[]{this})).booleanValue();
        }
        // Both fields are unboxed, so a reply missing either one throws NullPointerException
        // instead of returning false; bizType 5 with status 1 gives false.
        return this.bizType.intValue() == 5 && this.status.intValue() == 0;
    }

    public boolean isFeedOff() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("4", new Object[]{this})).booleanValue();
        }
        return this.bizType.intValue() == 7 && this.status.intValue() == 0;
    }

    public boolean isWantOff() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this})).booleanValue();
        }
        return this.bizType.intValue() == 3 && this.status.intValue() == 0;
    }

    public boolean isWatchedOff() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this})).booleanValue();
        }
        return this.bizType.intValue() == 4 && this.status.intValue() == 0;
    }
}
