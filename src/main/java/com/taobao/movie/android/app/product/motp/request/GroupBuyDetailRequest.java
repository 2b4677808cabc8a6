/*
 * Holds the parameters for the getItemOrderByField call, keyed by orderId. The field value is
 * preset and can be replaced before sending.
 */
package com.taobao.movie.android.app.product.motp.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;

public class GroupBuyDetailRequest extends BaseRequest
{
    public String API_NAME;
    public boolean NEED_ECODE;
    public boolean NEED_SESSION;
    public String VERSION;
    public String field;
    public String orderId;

    public GroupBuyDetailRequest()
    {
        API_NAME = "mtop.film.MtopItemAPI.getItemOrderByField";
        // The default field string is kept verbatim, including its trailing semicolon.
        field = "e:cinemas;";
        VERSION = "5.0";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }

    public void init()
    {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }
}
