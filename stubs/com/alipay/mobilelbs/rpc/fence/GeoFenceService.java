// Stand-in for the location-service RPC objects (an outside SDK that no package registry serves): plain data holders and service interfaces; no request is sent.
package com.alipay.mobilelbs.rpc.fence;

import com.alipay.mobilelbs.rpc.fence.req.GeoFenceRequestPB;
import com.alipay.mobilelbs.rpc.fence.resp.GeoFenceResponsePB;

public interface GeoFenceService {
    GeoFenceResponsePB downGeoFence(GeoFenceRequestPB request);
}
