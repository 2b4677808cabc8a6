/*
 * Asks for the play information of a show's video by showId, with ECODE and session both required.
 * field defaults to null.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class GetVideoPayInfoRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopVODAPI.getPlayInfoByShowId";
    public String VERSION = "7.7";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String showId;
    public String field = null;
}
