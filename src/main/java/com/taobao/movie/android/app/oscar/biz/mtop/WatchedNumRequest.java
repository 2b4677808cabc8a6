/*
 * Describes a request for the watched count of one show, identified by showId; it declares no
 * result type.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class WatchedNumRequest extends BaseRequest {
    public String API_NAME = "mtop.film.mtopshowapi.getwatchednum";
    public String VERSION = "6.8";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public String showId;

    public WatchedNumRequest() {
    }
}
