/*
 * Holds the parameters of the live-detail call. Callers fill in the public id fields directly. The
 * private API_NAME, VERSION, NEED_ECODE and NEED_SESSION fields carry the call's settings; they
 * default to the values given here and can be changed per instance through their getters and
 * setters.
 */
package com.taobao.taolive.business.detail;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class LiveDetailRequest implements IMTOPDataObject {
    private String API_NAME = "mtop.guide.video.liveDetail";
    public String creatorId;
    public String liveId;
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = false;
    /**
     * LiveDetailBusiness.requestLiveDetail never assigns this field, so on that path it stays
     * null.
     */
    public String type;
    private String VERSION = "2.0";
    public String userId;

    public String getAPI_NAME() {
        return this.API_NAME;
    }

    public void setAPI_NAME(String apiName) {
        this.API_NAME = apiName;
    }

    public String getVERSION() {
        return this.VERSION;
    }

    public void setVERSION(String version) {
        this.VERSION = version;
    }

    public boolean isNEED_ECODE() {
        return this.NEED_ECODE;
    }

    public void setNEED_ECODE(boolean needEcode) {
        this.NEED_ECODE = needEcode;
    }

    public boolean isNEED_SESSION() {
        return this.NEED_SESSION;
    }

    public void setNEED_SESSION(boolean needSession) {
        this.NEED_SESSION = needSession;
    }
}
