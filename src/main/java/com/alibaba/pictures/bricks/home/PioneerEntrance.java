/*
 * Serializable display data for an entrance: pic and lottie strings, an optional forceDisplay
 * flag, and second-floor and mid-page assets.
 */
package com.alibaba.pictures.bricks.home;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

@Keep
public class PioneerEntrance implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String pic;
    public String lottie;
    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing it without a null check
     * throws.
     */
    public Boolean forceDisplay;
    public String secondFloorBackground;
    public String secondFloorPic;
    public String midPageBackground;
    public String midPageLottie;

    public boolean hasSecondFloor() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // True when either second-floor field is non-empty; e.g. a null background with pic
        // "a.png" gives true, while both null or empty give false.
        return !TextUtils.isEmpty(secondFloorBackground)
                || !TextUtils.isEmpty(secondFloorPic);
    }
}
