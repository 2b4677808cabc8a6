/*
 * Carries the broadest favor change in this package: favorType and operationType select the
 * action, and targetId, relationId, videoId, pageCode, from and cityCode describe its context. The
 * typed result is a Boolean.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

public class ChangeFavorStatusUniteRequest extends BaseRequest<Boolean> {
    public String API_NAME = "mtop.film.mtopmindapi.changefavorstatus";
    public String cityCode;
    public int favorType;
    public String from;
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public int operationType;
    public int pageCode;
    public String relationId;
    public String targetId;
    public String VERSION = "7.3";
    public String videoId;

}
