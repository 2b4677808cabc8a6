/*
 * Request for one page of comments on the show named by showid. setApi supplies the API name. The
 * version and both flags come from initializers, and the flag setters write nothing.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

/**
 * API_NAME:MtopCommentAPI VERSION:4.0
 */
public class CommentsOfMovieRequest extends BaseRequest {

    /**
     * pagestart defaults to 0 and pagesize to 20; callers change them to move through later pages.
     */
    public int pagestart = 0;
    public int pagesize = 20;
    public String VERSION = "4.0";
    public String API_NAME;
    public long showid;
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;


    @Override
    public void setApi() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        API_NAME = "mtop.film.MtopCommentAPI.getCommentsByShowId";
    }


    @Override
    public void setV() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        VERSION = "4.0";
    }


    @Override
    public void setNeedEcode() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }


    @Override
    public void setNeedSid() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }
}
