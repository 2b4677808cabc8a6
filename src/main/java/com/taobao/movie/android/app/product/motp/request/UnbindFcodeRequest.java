/*
 * Holds the parameters for the unbindFcode call, the counterpart of the bind request. Only fcode
 * is left for the caller, and the constructor sets the name, version 5.0 and both flags as true.
 */
package com.taobao.movie.android.app.product.motp.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;

public class UnbindFcodeRequest extends BaseRequest
{
    public String API_NAME;
    public boolean NEED_ECODE;
    public boolean NEED_SESSION;
    public String VERSION;
    public String fcode;

    public UnbindFcodeRequest()
    {
        API_NAME = "mtop.film.MtopFCodeAPI.unbindFcode";
        VERSION = "5.0";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }

    public void init()
    {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }
}
