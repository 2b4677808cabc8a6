package com.alipay.mediaflow.livepush;

/**
 * Settings of a live push: its RTC mode and which camera faces the user.
 */
public class LivePushParams {

    /** 0: none; 1: hardware; 2: software */
    public int rtcMode;

    public int cameraFacing;

    @Override
    public String toString() {
        return "LivePushParams{rtcMode=" + rtcMode + ", cameraFacing=" + cameraFacing + "}";
    }
}
