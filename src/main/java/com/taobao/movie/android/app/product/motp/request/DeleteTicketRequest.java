/*
 * Holds the parameters for the deleteHistoryTicket call. The constructor fixes the name, version
 * 5.0 and both flags as true, and the caller names the ticket through bizType, fcode,
 * outInstanceId, outInstanceType and tbOrderId.
 */
package com.taobao.movie.android.app.product.motp.request;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.integration.common.mtop.request.BaseRequest;

public class DeleteTicketRequest extends BaseRequest
{
    public String API_NAME;
    public int bizType;
    public String fcode;
    public boolean NEED_ECODE;
    public boolean NEED_SESSION;
    public String VERSION;
    public String outInstanceId;
    public int outInstanceType;
    public String tbOrderId;

    public DeleteTicketRequest()
    {
        API_NAME = "mtop.film.MtopOrderAPI.deleteHistoryTicket";
        VERSION = "5.0";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }

    public void init()
    {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    }
}
