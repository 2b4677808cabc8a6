/*
 * Request reporting a layout update given by bizId, layoutType and platform; its result type is
 * the LayoutUpdateResult nested in ReportShowMemberLevelUpDialogResponse, which declares no
 * fields, so the returned value holds no data.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

public class ReportShowMemberLevelUpDialogRequest extends BaseRequest<ReportShowMemberLevelUpDialogResponse.LayoutUpdateResult> {
    public String API_NAME = "mtop.film.pfusercenter.identity.layout.update";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public int bizId;
    public int layoutType;
    public int platform;
}
