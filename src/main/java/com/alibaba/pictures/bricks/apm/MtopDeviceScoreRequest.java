/*
 * Carries the device-score MTOP request: API name, version "1.0", no ecode or session, and brand
 * and model strings that default to empty.
 */
package com.alibaba.pictures.bricks.apm;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopDeviceScoreRequest implements Serializable, IMTOPDataObject {
    public String API_NAME = "mtop.damai.wireless.device.score.get";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public String brand = "";
    public String deviceModel = "";
}
