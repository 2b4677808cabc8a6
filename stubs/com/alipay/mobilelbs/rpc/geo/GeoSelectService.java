// Stand-in for the location-service RPC objects (an outside SDK that no package registry serves): plain data holders and service interfaces; no request is sent.
package com.alipay.mobilelbs.rpc.geo;

import com.alipay.mobilelbs.rpc.geo.req.GeoSelectRequestPB;
import com.alipay.mobilelbs.rpc.geo.resp.GeoSelectResponsePB;

public interface GeoSelectService {
    GeoSelectResponsePB loadDistrict(GeoSelectRequestPB request);
}
