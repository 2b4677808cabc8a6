/*
 * Supplies the web home page URL through one shared instance: getHomeUrl returns the production
 * address when Cornerstone reports EnvMode.ONLINE, and the pre-release address for every other
 * mode.
 */
package com.taobao.movie.android.app.home.activity.hktmainpage;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.cornerstone.EnvMode;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class HKTConstants {
    private static transient ISurgeon $surgeonFlag;

    @NotNull
    public static final HKTConstants instance = new HKTConstants();

    private HKTConstants() {
    }

    @NotNull
    public final String getHomeUrl() {
        ISurgeon surgeon = $surgeonFlag;
        // When InstrumentAPI reports that $surgeonFlag supports id "1", surgeon$dispatch produces
        // the result and the environment check is skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        } else if (Cornerstone.getAppInfoProxy().getEnv() == EnvMode.ONLINE) {
            return "https://m.movie-app.example/movies/home.html?locCache=true&bizpass_force_h5=true";
        } else {
            // Reached for any mode other than ONLINE.
            return "https://pre-m.movie-app.example/movies/home.html?locCache=true&bizpass_force_h5=true";
        }
    }
}
