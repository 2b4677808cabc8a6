/*
 * Describes the cinema lookup that returns a CinemaMo, scoped by cinema, city, activity and show,
 * with pageCode preset to "APP_SCHEDULE" and a field include or exclude setting.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;

public class FilmsAndScheduleByCinemaRequest extends BaseRequest<CinemaMo> {

    public String cinemaId;

    public String cityCode;

    public long activityid;

    public String showId;

    public String pageCode = "APP_SCHEDULE";

    public String API_NAME = "mtop.film.MtopCinemaAPI.getCinema";

    public String VERSION = "5.4";

    public boolean NEED_ECODE = false;

    public boolean NEED_SESSION = true;

    public String fieldExcludeOrInclude;

    public String oriTbOrderId;
}
