// Stand-in for the mini-app container (Nebula-X integration): the engine's view of the host app.
package com.alipay.mobile.nebulax.integration.mpaas.proxy.impl;

import android.content.Context;

import com.alibaba.ariver.kernel.common.service.RVEnvironmentService;
import com.alipay.mobile.nebulax.integration.internal.Utils;

/**
 * Host queries are answered from the app context; the app group is null here.
 */
public class NXEnvironmentServiceImpl implements RVEnvironmentService {
    @Override
    public Context getApplicationContext() {
        return Utils.getApplicationContext();
    }

    @Override
    public String getAppGroup() {
        return null;
    }

    @Override
    public String getAppName() {
        return getApplicationContext().getPackageName();
    }

    @Override
    public String getProductVersion() {
        return Utils.getClientVersion();
    }
}
