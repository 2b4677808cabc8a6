/*
 * Describes the perform-list call: session required and ecode off, with category, lastId (starting
 * at "0"), page size, city code and an isNative flag as parameters.
 */
package com.taobao.movie.android.app.performance.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class PerformListRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopDamaiAPI.getPerformList";
    public String VERSION = "5.9";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public long categoryId = 0;
    public String lastId = "0";
    public int pageSize = 0;
    public String cityCode = null;
    public boolean isNative = true;
}
