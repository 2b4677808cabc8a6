/*
 * Carries the live detail query fields plus the API name, version and the ECODE and SESSION flags,
 * each with a getter and setter; the defaults below apply to every new instance until a setter
 * changes them.
 */
package com.taobao.taolive.sdk.business.detail;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class LiveDetailRequest implements IMTOPDataObject {
    public String creatorId;
    public String liveId;
    public String userId;
    /**
     * Not set by LiveDetailBusiness.getDetail, so it stays null on requests built there.
     */
    public String type;

    private String API_NAME = "mtop.mediaplatform.live.livedetail";
    private String VERSION = "1.0";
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
}
