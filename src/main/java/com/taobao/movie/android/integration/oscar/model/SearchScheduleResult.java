/*
 * Holds a show's id, name and show time and turns them into a one-line tip. Each of the six
 * accessors and getTipStr first asks the surgeon whether it supports its key, and if it does,
 * returns the dispatched result without touching the fields. Getters use the odd keys 1, 3 and 5,
 * each setter uses the even key after its getter, and getTipStr uses key 7. getTipStr reads only
 * showName and showTime.
 */
package com.taobao.movie.android.integration.oscar.model;

import android.text.TextUtils;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.DateUtils;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.BuilderUtils;

public final class SearchScheduleResult implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private Long showId;
    @Nullable
    private String showName;
    @Nullable
    private Long showTime;

    @Nullable
    public final Long getShowId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Long) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.showId;
    }

    @Nullable
    public final String getShowName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.showName;
    }

    @Nullable
    public final Long getShowTime() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Long) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.showTime;
    }

    /**
     * Returns "" when showName is null or empty. Otherwise the name is wrapped in 《 and 》 and
     * followed by a suffix. The suffix is the fixed default "热映中" unless showTime is positive and
     * formatSmartTime gives non-empty text for it; then it is that text plus "有黄金场次". For example,
     * name "X" with a null or zero showTime yields "《X》热映中".
     */
    @NotNull
    public final String getTipStr() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (String) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        if (TextUtils.isEmpty(this.showName)) {
            return "";
        }
        String suffix = "热映中";
        Number number = this.showTime;
        if (number != null) {
            long longValue = number.longValue();
            if (longValue > 0L) {
                TimeSyncer.Clock timeSyncer = TimeSyncer.h;
                // formatSmartTime gets the show time and the value of TimeSyncer.h.i(). This first
                // result is only checked for emptiness, and the suffix is built from a second call
                // with the same arguments.
                CharSequence dateDesc = DateUtils.formatSmartTime(Long.valueOf(longValue), timeSyncer.i());
                if (!(dateDesc == null || dateDesc.length() == 0)) {
                    suffix = DateUtils.formatSmartTime(Long.valueOf(longValue), timeSyncer.i()) + "有黄金场次";
                }
            }
        }
        StringBuilder builder = BuilderUtils.newBuilderFromChar('《');
        builder.append(this.showName);
        builder.append('》');
        builder.append(suffix);
        return builder.toString();
    }

    public final void setShowId(@Nullable Long showId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, showId});
            return;
        }
        this.showId = showId;
    }

    public final void setShowName(@Nullable String showName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, showName});
            return;
        }
        this.showName = showName;
    }

    public final void setShowTime(@Nullable Long showTime) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, showTime});
            return;
        }
        this.showTime = showTime;
    }
}
