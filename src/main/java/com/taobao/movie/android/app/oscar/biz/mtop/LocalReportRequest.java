/*
 * Sends a report of one bizType together with a list of string-to-string parameter maps, and is
 * typed to return a Boolean. No ECODE or session is needed.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

import java.util.List;
import java.util.Map;

public class LocalReportRequest extends BaseRequest<Boolean> {
    public String API_NAME = "mtop.film.mtopreportapi.report";
    public String VERSION = "7.4";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public String bizType;
    public List<Map<String, String>> bizParamList;
}
