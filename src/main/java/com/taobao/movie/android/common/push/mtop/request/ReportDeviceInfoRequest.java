/*
 * Describes the push-service call that reports this device's details, with the API name, version
 * and flags fixed here and appId, deliveryToken, info and osType left for the caller.
 */
package com.taobao.movie.android.common.push.mtop.request;

import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;

public class ReportDeviceInfoRequest extends BaseRequest {
    public String API_NAME;
    public String VERSION;
    public boolean NEED_ECODE;
    public boolean NEED_SESSION;
    public String appId;
    public String deliveryToken;
    public String info;
    public int osType;

    public ReportDeviceInfoRequest() {
        super();
        this.API_NAME = "mtop.film.MtopPushAPI.reportDeviceInfo";
        this.VERSION = "5.0";
        // Neither encoding nor a login session is requested for this call.
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }
}
