/*
 * Request to the FCode delay API at version 9.4 for one fCode, with the reply read as a map of
 * strings to strings; ecode and a session are required.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.net.mtop.request.BaseRequest;
import com.taobao.movie.android.net.mtop.rx.ReturnNonNull;

import java.util.Map;

@ReturnNonNull
public class NewcomerDelayCouponRequest extends BaseRequest<Map<String, String>> {
    public static transient volatile IpChange $ipChange;
    public String fCode;

    public NewcomerDelayCouponRequest() {
        this.API_NAME = "mtop.film.mtopFCodeAPI.delayUserFCode";
        this.VERSION = "9.4";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }
}
