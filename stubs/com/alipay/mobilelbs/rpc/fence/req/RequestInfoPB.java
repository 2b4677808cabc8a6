// Stand-in for the location-service RPC objects (an outside SDK that no package registry serves): plain data holders and service interfaces; no request is sent.
package com.alipay.mobilelbs.rpc.fence.req;

public class RequestInfoPB {
    public String bcode;
    public String bizcode;
    public String geoType;
    public String updateId;
}
