/*
 * Request for a show's trailers by showid, category and field, typed to return ImagesMo.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.ImagesMo;

public class TrailersRequest extends BaseRequest<ImagesMo> {

    public String API_NAME = "mtop.film.MtopShowAPI.getShowTrailers";
    public String VERSION = "5.4";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public String showid;
    public String field;
    public int category;
    public boolean isCat = true;

    /**
     * Joins API name, version, showid, isCat and category with dashes, so showid "7", isCat true
     * and category 2 give "mtop.film.MtopShowAPI.getShowTrailers-5.4-7-true-2"; field is not part
     * of the key.
     */
    public String getNetCacheUrl() {
        return API_NAME + "-" + VERSION + "-" + showid + "-" + isCat + "-" + category;
    }
}
