/*
 * Fetches the user's timeline as a list of UserTimeLine, taking beginTime, pageSize and cityCode;
 * the numeric parameters are boxed, so each may stay null.
 */
package com.taobao.movie.android.app.profile.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.profile.model.UserTimeLine;

import java.util.List;

public class TimeLineRequest extends BaseRequest<List<UserTimeLine>> {
    public Long beginTime;
    public Integer pageSize;
    public String cityCode;

    public String API_NAME = "mtop.film.MtopContentGuideAPI.timelineUserAssent";
    public String VERSION = "2.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
