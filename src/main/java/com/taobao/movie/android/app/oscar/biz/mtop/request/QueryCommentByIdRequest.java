/*
 * Request for a single comment, named by commentId. setApi writes the API name during
 * construction. Version "5.0" and both false flags come from field initializers, so the flag
 * setters write nothing.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

/**
 * 查询单个评论
 *
 */
public class QueryCommentByIdRequest extends BaseRequest {

    public String API_NAME;
    public String VERSION = "5.0";
    /**
     * Stays 0 if the caller does not set it.
     */
    public long commentId; // 评论ID
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;


    @Override
    public void setApi() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        API_NAME = "mtop.film.MtopCommentAPI.queryCommentById";
    }


    @Override
    public void setV() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        VERSION = "5.0";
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
