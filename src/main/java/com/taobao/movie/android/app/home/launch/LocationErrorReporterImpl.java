/*
 * Implements the location library's error-reporting callbacks for GPS, HW, start, async start and
 * system locating. Each method only offers its arguments to the static $surgeonFlag hook under
 * keys "1" to "5", packed as an array that begins with this and follows the parameter order. When
 * the hook does not take the key, the call has no effect.
 */
package com.taobao.movie.android.app.home.launch;

import com.alibaba.pictures.piclocation.LocationErrorReporter;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

import unnamed.LocationInfo2;
import unnamed.RefreshConfig;

public final class LocationErrorReporterImpl implements LocationErrorReporter {
    private static transient ISurgeon $surgeonFlag;

    LocationErrorReporterImpl() {
    }

    @Override
    public void reportGpsLocateInfo(@Nullable LocationInfo2 locationInfo, int errorCode, @Nullable String errorInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, locationInfo, errorCode, errorInfo});
        }
    }

    @Override
    public void reportStartHWLocateInfo(int errorCode, @Nullable String errorInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, errorCode, errorInfo});
        }
    }

    @Override
    public void reportStartLocateInfo(int errorCode, @Nullable String errorInfo, @Nullable RefreshConfig refreshConfig) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, errorCode, errorInfo, refreshConfig});
        }
    }

    @Override
    public void reportStartLocationAsyn(int errorCode, @Nullable String errorInfo, boolean successCallBack, @Nullable RefreshConfig config) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, errorCode, errorInfo, successCallBack, config});
        }
    }

    @Override
    public void reportStartSystemLocateInfo(int errorCode, @Nullable String errorInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, errorCode, errorInfo});
        }
    }
}
