// Stand-in for the web/mini-app container: the provider of the last known location
// (none is registered here).
package com.alipay.mobile.nebula.provider;

import android.location.Location;

public interface H5LastKnowLocationProvider {
    Location getLocation();
}
