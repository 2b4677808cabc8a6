/*
 * Request for adding the cinema named by cinemaId to the user's list. None of its setting fields
 * has an initializer, so the setters called during the inherited constructor decide the final
 * values: the API name, version "5.0", and both flags true.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

/**
 * API_NAME:MtopUserAPI VERSION:5.0
 */
public class AddUserCinemaRequest extends BaseRequest {

    public String API_NAME;

    public String VERSION;
    public boolean NEED_ECODE;
    public boolean NEED_SESSION;

    public long cinemaId;


    @Override
    public void setApi() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // API_NAME has no initializer, so this assignment is the only place the name is set.
        API_NAME = "mtop.film.MtopUserAPI.addUserCinema";
    }


    @Override
    public void setV() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        VERSION = "5.0";
    }


    @Override
    public void setNeedEcode() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        NEED_ECODE = true;
    }


    @Override
    public void setNeedSid() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        NEED_SESSION = true;
    }
}
