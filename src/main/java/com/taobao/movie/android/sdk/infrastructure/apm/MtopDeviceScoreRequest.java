package com.taobao.movie.android.sdk.infrastructure.apm;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Serializable MTOP request for the device-score API at version 1.0, needing neither session nor
 * ecode. brand and deviceModel start as empty strings until the caller sets them.
 */
public class MtopDeviceScoreRequest implements Serializable, IMTOPDataObject {
    public String API_NAME = "mtop.damai.wireless.device.score.get";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String brand;
    public String deviceModel;

    public MtopDeviceScoreRequest() {
        this.brand = "";
        this.deviceModel = "";
    }
}
