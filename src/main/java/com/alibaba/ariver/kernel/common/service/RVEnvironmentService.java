package com.alibaba.ariver.kernel.common.service;

import android.content.Context;

/**
 * The host environment of the mini-app container: its application context, app group, name and
 * version.
 */
public interface RVEnvironmentService {

    Context getApplicationContext();

    String getAppGroup();

    String getAppName();

    String getProductVersion();
}
