/*
 * Parameter object for the server timestamp call that TimeSyncer makes. It names the API
 * mtop.common.getTimestamp with version "*", and both flags are false. It implements mtopsdk's
 * IMTOPDataObject type, and its setters allow a different API, version or flag values.
 */
package com.taobao.movie.shawshank.time;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class Request implements IMTOPDataObject {

    private String API_NAME = "mtop.common.getTimestamp";
    private String VERSION = "*";
    /**
     * TimeSyncer keeps these defaults, because it only uses the no-argument constructor.
     */
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;

    
    public Request() {

    }

    public String getAPI_NAME() {
        return API_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setAPI_NAME(String API_NAME) {
        this.API_NAME = API_NAME;
    }

    public void setNEED_ECODE(boolean NEED_ECODE) {
        this.NEED_ECODE = NEED_ECODE;
    }

    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    
    
}
