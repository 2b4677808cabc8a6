// Stand-in for the wallet LBS SDK (com.alipay.mobile.framework.service): the location service. No implementation
// is part of this build (no service is registered under this name).
package com.alipay.mobile.framework.service;

import com.alipay.mobile.common.lbs.LBSLocationListener;
import com.alipay.mobile.common.lbs.LBSLocationRequest;

public abstract class LBSLocationManagerService {
    public abstract void locationWithRequest(LBSLocationRequest request, LBSLocationListener listener);
}
