/*
 * Holds how an interaction ends, reached through BidInfo.GroupInfo. The two sensitivities are ints
 * that read 0 until set. The setters store whatever they are given, with no range checks.
 */
package com.youku.oneadsdkbase.entity.mm;

import com.youku.oneadsdkbase.entity.BaseInfo;

/**
 * How an interaction ends: tilt sensitivities and whether it vibrates ("0" = off).
 */
public class EndTypeBehavior implements BaseInfo {
    private int overturnSensitivity;
    private int overturnBackSensitivity;
    /**
     * A String rather than a flag, so an unset value is null, not "0"; a reader comparing against
     * "0" must handle null itself.
     */
    private String vibration;

    public int getOverturnSensitivity() {
        return overturnSensitivity;
    }

    public void setOverturnSensitivity(int overturnSensitivity) {
        this.overturnSensitivity = overturnSensitivity;
    }

    public int getOverturnBackSensitivity() {
        return overturnBackSensitivity;
    }

    public void setOverturnBackSensitivity(int overturnBackSensitivity) {
        this.overturnBackSensitivity = overturnBackSensitivity;
    }

    public String getVibration() {
        return vibration;
    }

    public void setVibration(String vibration) {
        this.vibration = vibration;
    }
}
