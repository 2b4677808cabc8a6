/*
 * Request object for the MTOP putTaskRes API. The four upper-case fields carry the API name, its
 * version and two boolean flags. appVersion, data, appKey and version carry the request values.
 * Each field has a plain getter and setter that store and return it without any check.
 */
package com.taobao.tao.log.query;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class PutTaskResRequest implements IMTOPDataObject {
    /**
     * Starts at the putTaskRes API, version 1.0, with both flags off; setAPI_NAME and setVERSION
     * can point this object at another API.
     */
    private String API_NAME = "mtop.alibaba.motu.remote.putTaskRes";

    private String VERSION = "1.0";

    private boolean NEED_ECODE = false;

    private boolean NEED_SESSION = false;

    /**
     * Every request value starts null except version, which starts as "1.0" and is kept apart from
     * VERSION above.
     */
    private String appVersion = null;
    private String data = null;
    private String appKey = null;
    private String version = "1.0";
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
    public String getAppVersion() {
        return appVersion;
    }
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
    public String getData() {
        return data;
    }
    public void setData(String data) {
        this.data = data;
    }
    public String getAppKey() {
        return appKey;
    }
    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
    public String getVersion() {
        return version;
    }
    public void setVersion(String version) {
        this.version = version;
    }
}
