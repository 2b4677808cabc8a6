/*
 * Request for advertising matched to a code, user, city, cinema and show. It extends the
 * integration BaseRequest directly, so it has no setters and every setting is a field initializer.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

public class QueryAdvertiseRequest extends com.taobao.movie.android.integration.common.mtop.request.BaseRequest {

    public String API_NAME = "mtop.film.MtopAdvertiseAPI.queryAdvertise";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    /**
     * Starts at 4, like the platform value in the other requests.
     */
    public long platform = 4;
    public long advertiseCode;
    public String userId;
    public String city;
    public long cinemaId;
    public long showId;
}
