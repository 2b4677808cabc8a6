/*
 * Describes the cinema sales query, typed to return ScheduleSaleItem, with four nullable
 * Kotlin-style fields exposed as Java fields through @JvmField. The constructor fills the
 * inherited API name, version and flags. preLoadCacheKey then appends the hash of toString to that
 * API name, so the key depends only on the four fields listed there. Both methods first offer the
 * call to $surgeonFlag.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.pictures.dolores.preload.IPreloadRequest;
import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.viewmodel.response.ScheduleSaleItem;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.StringBuilderUtil2;

@StabilityInferred(parameters = 0)
public final class FilmScheduleSalesByCinemaRequest extends BaseRequest<ScheduleSaleItem> implements IPreloadRequest {

    public static final int $stable = 8;
    private static transient ISurgeon $surgeonFlag;
    @JvmField
    @Nullable
    public String cinemaId;

    @JvmField
    @Nullable
    public Long activityId;

    @JvmField
    @Nullable
    public String oriTbOrderId;

    @JvmField
    @Nullable
    public Integer isMovieDate;


    /**
     * Assigns the inherited request fields instead of declaring its own, so these values live in
     * BaseRequest's fields.
     */
    public FilmScheduleSalesByCinemaRequest() {
        API_NAME = "mtop.film.MtopScheduleAPI.getCinemaSales";
        VERSION = "1.0";
        NEED_ECODE = false;
        NEED_SESSION = true;
    }

    @Override
    @NotNull
    public String preLoadCacheKey() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return API_NAME + toString().hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        StringBuilder createBuilder = StringBuilderUtil2.createBuilder("FilmScheduleSalesByCinemaRequest(cinemaId=");
        // Boxed and String fields that were never set append as "null", so after the prefix an
        // unset request reads "null, activityId=null, oriTbOrderId=null, isMovieDate=null)".
        createBuilder.append(this.cinemaId);
        createBuilder.append(", activityId=");
        createBuilder.append(this.activityId);
        createBuilder.append(", oriTbOrderId=");
        createBuilder.append(this.oriTbOrderId);
        createBuilder.append(", isMovieDate=");
        createBuilder.append(this.isMovieDate);
        createBuilder.append(')');
        return createBuilder.toString();
    }
}
