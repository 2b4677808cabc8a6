/*
 * Requests a paged cinema list for a city id and a latitude/longitude pair, and is typed to return
 * an HkMoCinemaListResponse. The API name and version are assigned in the constructor to fields it
 * inherits rather than declares.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class HkMoCinemaListRequest extends BaseRequest<HkMoCinemaListResponse> {
    public static final int $stable = 8;

    private static transient ISurgeon $surgeonFlag;

    @JvmField
    @Nullable
    public String cityId;

    /**
     * Pages start at 1, with 10 items per page unless a caller changes them.
     */
    @JvmField
    public int pageNo = 1;
    @JvmField
    public int pageSize = 10;

    @JvmField
    public double latitude;
    @JvmField
    public double longitude;

    public HkMoCinemaListRequest() {
        API_NAME = "mtop.damai.wireless.hkmo.cinema.list";
        VERSION = "1.0";
    }

    @Override
    @NotNull
    public String markRequestLabel() {
        // If the hook in $surgeonFlag supports key "1", the hook's String is returned. Otherwise
        // the label is "damai".
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return "damai";
    }
}
