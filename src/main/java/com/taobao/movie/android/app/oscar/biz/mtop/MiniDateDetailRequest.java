/*
 * Fetches the detail for one movieDateId; the call needs both ECODE and a session.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class MiniDateDetailRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopMovieDateAPI.miniDateDetail";
    public String VERSION = "8.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String movieDateId;
}
