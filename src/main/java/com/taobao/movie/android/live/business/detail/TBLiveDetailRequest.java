/*
 * Parameter object for the live-detail call: a private API name, version and two flags, each with
 * accessors, plus public string parameters.
 */
package com.taobao.movie.android.live.business.detail;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TBLiveDetailRequest implements IMTOPDataObject {
    private String API_NAME = "mtop.mediaplatform.live.livedetail";//接口名称
    private String VERSION = "1.0";
    /**
     * Defaults: NEED_ECODE is true and NEED_SESSION is false.
     */
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = false;

    public String getAPI_NAME() {
        return API_NAME;
    }
    public void setAPI_NAME(String API_NAME) {
        this.API_NAME = API_NAME;
    }
    public String getVERSION() {
        return VERSION;
    }
    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }
    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }
    public void setNEED_ECODE(boolean NEED_ECODE) {
        this.NEED_ECODE = NEED_ECODE;
    }
    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }
    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }

    /**
     * getDetail sets creatorId, liveId and userId. It never sets type, so type stays null there.
     */
    public String creatorId;
    public String liveId;
    public String type;
    public String userId;
}
