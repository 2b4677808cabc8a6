/*
 * Holds the parameters for the getFcodeDetail call at version 5.1, one step above the 5.0 used by
 * the other F-code requests. The caller supplies preSaleCode.
 */
package com.taobao.movie.android.app.product.motp.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;

public class GetFCodeDetailRequest extends BaseRequest
{
    public String API_NAME;
    public boolean NEED_ECODE;
    public boolean NEED_SESSION;
    public String VERSION;
    public boolean isUseWua;
    public String preSaleCode;

    public GetFCodeDetailRequest()
    {
        // isUseWua starts true, and no other request in this package declares such a field.
        isUseWua = true;
        API_NAME = "mtop.film.MtopFCodeAPI.getFcodeDetail";
        VERSION = "5.1";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }

    public void init()
    {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }
}
