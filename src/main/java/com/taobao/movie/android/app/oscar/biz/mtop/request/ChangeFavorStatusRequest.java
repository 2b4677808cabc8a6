/*
 * Request for changing the favor status of one comment, named by commentId, with operationType as
 * the change. setApi writes the API name during construction. The version and both flags come from
 * field initializers, which run after that, so setV's "5.0" is overwritten with the same value.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

/**
 * 点赞
 *
 */
public class ChangeFavorStatusRequest extends BaseRequest {

    public String API_NAME;
    public String VERSION = "5.0";
    public long commentId;
    /**
     * The caller sets this; it stays 0 if left unset.
     */
    public int operationType;
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;


    @Override
    public void setApi() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        API_NAME = "mtop.film.MtopCommentAPI.changeFavorStatus";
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
