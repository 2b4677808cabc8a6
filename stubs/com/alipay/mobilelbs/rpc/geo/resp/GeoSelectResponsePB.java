// Stand-in for the location-service RPC objects (an outside SDK that no package registry serves): plain data holders and service interfaces; no request is sent.
package com.alipay.mobilelbs.rpc.geo.resp;

public class GeoSelectResponsePB {
    public String md5Value;
    public java.util.List<ProvinceRespPB> provinceLists;
    public boolean succeed;
}
