/*
 * Holds the parameters for the remote mtop.film.MtopFCodeAPI.bindFCode4Detail call. The
 * constructor fixes the API name, version 5.0 and both flags, and leaves fcode and bindtype for
 * the caller to set.
 */
package com.taobao.movie.android.app.product.motp.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;

public class BindFcodeRequest extends BaseRequest
{
    public String API_NAME;
    public boolean NEED_ECODE;
    public boolean NEED_SESSION;
    public String VERSION;
    public int bindtype;
    public String fcode;

    public BindFcodeRequest()
    {
        API_NAME = "mtop.film.MtopFCodeAPI.bindFCode4Detail";
        VERSION = "5.0";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }

    public void init()
    {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }
}
