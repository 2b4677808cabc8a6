/*
 * Serializable config model with two int timings and a check that both of them exceed 200.
 */
package com.taobao.movie.android.common.orangemodel;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class SplashShowOrangeModel implements Serializable {

    private static transient ISurgeon $surgeonFlag;
    public int bannerLoadingExpireTime;
    public int sloganDisplayTime;

    public boolean isValid() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        boolean result = false;
        // Both values must be strictly over 200: 300 and 250 pass, 300 and 200 fail, and the
        // default zeros fail.
        if (bannerLoadingExpireTime > 200 && sloganDisplayTime > 200) {
            result = true;
        }
        return result;
    }
}
