/*
 * Sends one videoId to a page-view method. The class is marked deprecated, and it sets NEED_ECODE
 * false and NEED_SESSION true.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

@Deprecated
public class AddShowVideoPVRequest extends BaseRequest {
    public String API_NAME = "mtop.film.mtopshowapi.addshowvideopv";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
    public String VERSION = "6.7";
    public String videoId;
}
