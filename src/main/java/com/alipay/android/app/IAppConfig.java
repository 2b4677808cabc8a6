package com.alipay.android.app;

import unnamed.PayEnvironment;

/** The app-side settings the cashier reads: environment, keys, log path and user agent. */
public interface IAppConfig {
    String getLogPath();

    boolean isDebug();

    int getEnvironment();

    String getPublicKey();

    void setPublicKey(String key);

    String getAppId();

    String buildUserAgent(PayEnvironment payEnv, boolean isMini, int networkType);

    String getUserCancelMessage();

    boolean isSimImsi();

    boolean isSimNoImsi();

    String getDeviceInfo();
}
