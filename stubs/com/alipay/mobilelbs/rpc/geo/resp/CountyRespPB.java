// Stand-in for the location-service RPC objects (an outside SDK that no package registry serves): plain data holders and service interfaces; no request is sent.
package com.alipay.mobilelbs.rpc.geo.resp;

public class CountyRespPB {
    public String adCode;
    public String name;
    public String simpleName;
}
