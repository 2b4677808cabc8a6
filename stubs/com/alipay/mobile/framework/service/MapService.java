// Stand-in for the wallet map SDK (com.alipay.mobile.framework.service): the map service. No map renderer is part
// of this build (no service is registered under this name).
package com.alipay.mobile.framework.service;

import android.content.Context;

public abstract class MapService {
    public abstract Object getMapView(Context context);
}
