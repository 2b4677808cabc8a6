// Stand-in for RPC objects of an outside client SDK that no package registry serves: plain data holders and service interfaces; nothing is sent.
package com.alipay.contentfusion.biz.export.rpc.request;

public class FetchBizCardFeedsReq {
    public String bizCode;
    public String cityCode;
    public String ext;
    public long lastQueryTime;
    public String refreshMode;
}
