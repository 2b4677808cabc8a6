/*
 * Holds thirteen nullable private fields of reminder data for an order. Each field is read and
 * written only through its own final getter and setter. Every accessor first asks
 * InstrumentAPI.support whether the shared static $surgeonFlag handles that accessor's key. If it
 * does, the call goes to surgeon$dispatch and the field is bypassed; otherwise the field is read
 * or written directly. The twenty-six accessors each use a distinct key, so one key never routes
 * two accessors. No accessor validates, converts or derives a value, so what a caller stores comes
 * back unchanged unless dispatch intervenes.
 */
package com.taobao.movie.android.integration.order.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * Final, so no subclass can override an accessor and step around its dispatch check. Serializable
 * writes only the instance fields, and static fields are never part of the stream, so the flag
 * travels with none of them.
 */
public final class EndorseRemindVO implements Serializable {
    /**
     * Shared by every instance. Each accessor copies it into a local before testing it, so the
     * support check and the dispatch use the same reference even if the field is replaced between
     * them.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Kept as a String. Nothing here parses it as a number or unit, so its format is whatever the
     * setter was given.
     */
    @Nullable
    private String cinemaDistance;
    /**
     * Boxed Integer, so null (never set) stays distinct from 0. Callers must check for null before
     * unboxing or they get a NullPointerException.
     */
    @Nullable
    private Integer cinemaDistanceGetStatus;
    /**
     * Same null rule as the status field: a fresh instance holds null here, not 0.
     */
    @Nullable
    private Integer cinemaDistanceIconType;
    /**
     * Stored as given; no URL or resource check happens here.
     */
    @Nullable
    private String endorseRemindIcon;
    @Nullable
    private String endorseRemindText;
    /**
     * Like the other strings, returned exactly as set, and an empty string is kept rather than
     * turned into null.
     */
    @Nullable
    private String modifiableTimeBeforeOpen;
    /**
     * Stored as a String with no parsing, so this class enforces no time format or time zone.
     */
    @Nullable
    private String openTime;
    @Nullable
    private String refundRemindIcon;
    @Nullable
    private String refundRemindText;
    /**
     * Not checked against modifiableTimeBeforeOpen or openTime; each of the three fields is set on
     * its own.
     */
    @Nullable
    private String refundableTimeBeforeOpen;
    @Nullable
    private Integer remindTextIconType;
    /**
     * Boxed like the other Integer fields, so code testing it must handle null as well as any
     * numeric value.
     */
    @Nullable
    private Integer showRemindFlag;
    /**
     * A String while showRemindFlag is an Integer. The two are set separately, and nothing here
     * keeps them consistent with each other.
     */
    @Nullable
    private String showRemindType;

    /**
     * Casts the dispatch result to String, so a dispatcher returning another type makes this throw
     * ClassCastException. Without dispatch it returns the field, which is null on a fresh
     * instance.
     */
    @Nullable
    public final String getCinemaDistance() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return (String) iSurgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return this.cinemaDistance;
    }

    /**
     * Returns the boxed value as is; unboxing a null result at the call site throws.
     */
    @Nullable
    public final Integer getCinemaDistanceGetStatus() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return (Integer) iSurgeon.surgeon$dispatch("9", new Object[]{this});
        }
        return this.cinemaDistanceGetStatus;
    }

    @Nullable
    public final Integer getCinemaDistanceIconType() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (Integer) iSurgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.cinemaDistanceIconType;
    }

    @Nullable
    public final String getEndorseRemindIcon() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "25")) {
            return (String) iSurgeon.surgeon$dispatch("25", new Object[]{this});
        }
        return this.endorseRemindIcon;
    }

    @Nullable
    public final String getEndorseRemindText() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "21")) {
            return (String) iSurgeon.surgeon$dispatch("21", new Object[]{this});
        }
        return this.endorseRemindText;
    }

    @Nullable
    public final String getModifiableTimeBeforeOpen() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            return (String) iSurgeon.surgeon$dispatch("17", new Object[]{this});
        }
        return this.modifiableTimeBeforeOpen;
    }

    @Nullable
    public final String getOpenTime() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            return (String) iSurgeon.surgeon$dispatch("13", new Object[]{this});
        }
        return this.openTime;
    }

    @Nullable
    public final String getRefundRemindIcon() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "23")) {
            return (String) iSurgeon.surgeon$dispatch("23", new Object[]{this});
        }
        return this.refundRemindIcon;
    }

    @Nullable
    public final String getRefundRemindText() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "19")) {
            return (String) iSurgeon.surgeon$dispatch("19", new Object[]{this});
        }
        return this.refundRemindText;
    }

    @Nullable
    public final String getRefundableTimeBeforeOpen() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            return (String) iSurgeon.surgeon$dispatch("15", new Object[]{this});
        }
        return this.refundableTimeBeforeOpen;
    }

    @Nullable
    public final Integer getRemindTextIconType() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return (Integer) iSurgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.remindTextIconType;
    }

    @Nullable
    public final Integer getShowRemindFlag() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.showRemindFlag;
    }

    @Nullable
    public final String getShowRemindType() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (String) iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.showRemindType;
    }

    /**
     * When dispatch handles key 12, the early return skips the assignment, so the field keeps its
     * previous value. The new value reaches the dispatcher as the second array element, after
     * this.
     */
    public final void setCinemaDistance(@Nullable String cinemaDistance) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this, cinemaDistance});
            return;
        }
        this.cinemaDistance = cinemaDistance;
    }

    public final void setCinemaDistanceGetStatus(@Nullable Integer cinemaDistanceGetStatus) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            iSurgeon.surgeon$dispatch("10", new Object[]{this, cinemaDistanceGetStatus});
            return;
        }
        this.cinemaDistanceGetStatus = cinemaDistanceGetStatus;
    }

    public final void setCinemaDistanceIconType(@Nullable Integer cinemaDistanceIconType) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, cinemaDistanceIconType});
            return;
        }
        this.cinemaDistanceIconType = cinemaDistanceIconType;
    }

    public final void setEndorseRemindIcon(@Nullable String endorseRemindIcon) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "26")) {
            iSurgeon.surgeon$dispatch("26", new Object[]{this, endorseRemindIcon});
            return;
        }
        this.endorseRemindIcon = endorseRemindIcon;
    }

    public final void setEndorseRemindText(@Nullable String endorseRemindText) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "22")) {
            iSurgeon.surgeon$dispatch("22", new Object[]{this, endorseRemindText});
            return;
        }
        this.endorseRemindText = endorseRemindText;
    }

    public final void setModifiableTimeBeforeOpen(@Nullable String modifiableTimeBeforeOpen) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "18")) {
            iSurgeon.surgeon$dispatch("18", new Object[]{this, modifiableTimeBeforeOpen});
            return;
        }
        this.modifiableTimeBeforeOpen = modifiableTimeBeforeOpen;
    }

    /**
     * Assigns the reference. String is immutable, so nothing the caller does later can change the
     * stored text.
     */
    public final void setOpenTime(@Nullable String openTime) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            iSurgeon.surgeon$dispatch("14", new Object[]{this, openTime});
            return;
        }
        this.openTime = openTime;
    }

    public final void setRefundRemindIcon(@Nullable String refundRemindIcon) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "24")) {
            iSurgeon.surgeon$dispatch("24", new Object[]{this, refundRemindIcon});
            return;
        }
        this.refundRemindIcon = refundRemindIcon;
    }

    public final void setRefundRemindText(@Nullable String refundRemindText) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "20")) {
            iSurgeon.surgeon$dispatch("20", new Object[]{this, refundRemindText});
            return;
        }
        this.refundRemindText = refundRemindText;
    }

    public final void setRefundableTimeBeforeOpen(@Nullable String refundableTimeBeforeOpen) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            iSurgeon.surgeon$dispatch("16", new Object[]{this, refundableTimeBeforeOpen});
            return;
        }
        this.refundableTimeBeforeOpen = refundableTimeBeforeOpen;
    }

    public final void setRemindTextIconType(@Nullable Integer remindTextIconType) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, remindTextIconType});
            return;
        }
        this.remindTextIconType = remindTextIconType;
    }

    public final void setShowRemindFlag(@Nullable Integer showRemindFlag) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, showRemindFlag});
            return;
        }
        this.showRemindFlag = showRemindFlag;
    }

    /**
     * Like every other setter, it dispatches with a two-element array of this and the new value,
     * and it assigns only on the plain path.
     */
    public final void setShowRemindType(@Nullable String showRemindType) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, showRemindType});
            return;
        }
        this.showRemindType = showRemindType;
    }
}
