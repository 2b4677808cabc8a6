/*
 * Fetches one cinema as a CinemaMo by cinemaid and field. It is the only request here that sets
 * both NEED_ECODE and NEED_SESSION false.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;

public class CinemaDetailRequest extends BaseRequest<CinemaMo> {
    public String API_NAME = "mtop.film.MtopCinemaAPI.getCinemaById";
    public String cinemaid;
    public String field;
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String VERSION = "5.0";
}
