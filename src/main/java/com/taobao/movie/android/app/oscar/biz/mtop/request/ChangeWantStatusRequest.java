/*
 * Request for changing the want status of a show. As in the remind request, the name, version
 * "5.1" and both flags come only from field initializers, and the setters assign nothing.
 */
package com.taobao.movie.android.app.oscar.biz.mtop.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

/**
 * API_NAME:MtopMindAPI VERSION:5.1
 */
public class ChangeWantStatusRequest extends BaseRequest {

    /**
     * Unlike the other fields here, this one is private, so code outside the class cannot read or
     * change it directly.
     */
    private String API_NAME = "mtop.film.MtopMindAPI.changeWantStatus";

    public String VERSION = "5.1";

    public boolean NEED_ECODE = true;

    public boolean NEED_SESSION = true;

    public long operationType; // 操作方式

    public long showId; // 要进行操作的电影Id


    @Override
    public void setApi() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }


    @Override
    public void setV() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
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
