// Stand-in for the location-service RPC objects (an outside SDK that no package registry serves): plain data holders and service interfaces; no request is sent.
package com.alipay.mobilelbs.rpc.fence.resp;

public class GeoFenceResponsePB {
    public java.util.List<com.alipay.mobilelbs.rpc.fence.resp.GeoFenceObjectPB> geoFenceObjects;
    public String memo;
    public int statusCode;
    public boolean success;
}
