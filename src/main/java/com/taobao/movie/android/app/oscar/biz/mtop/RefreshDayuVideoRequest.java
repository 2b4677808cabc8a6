/*
 * Request that asks again for one video by videoId, together with a resolution and a cid.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class RefreshDayuVideoRequest extends BaseRequest {

    public String API_NAME = "mtop.film.mtoptopicapi.refreshdayuvideo";
    public String VERSION = "7.4";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public String videoId;

    /**
     * A primitive int, so it reads 0 when the caller does not set it.
     */
    public int resolution;

    public String cid;
}
