/*
 * Fields for the available mission query, sent with encode and session, naming a city, a position
 * and a mission type.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class FilmMissionRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopMemberAPI.getAvailableMission";

    public String VERSION = "8.6";

    public boolean NEED_ECODE = true;

    public boolean NEED_SESSION = true;
    public String cityCode;
    public int position;
    public int missionType;
}
