/*
 * Request object for the gift list query, holding the user id plus the API name, the version and
 * two flags that default to true.
 */
package com.taobao.taolive.gift.business;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class GiftListRequest implements IMTOPDataObject {

    /**
     * 用户id
     */
    public String userId;

    /**
     * custom fields
     */
    private String API_NAME = "mtop.tblive.fee.queryitems";
    /**
     * Each of these fields can be replaced per instance through its setter, and nothing here
     * validates the values.
     */
    private String VERSION = "1.0";
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;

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
