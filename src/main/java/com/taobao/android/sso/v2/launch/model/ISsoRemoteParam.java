package com.taobao.android.sso.v2.launch.model;

/** The app's identity that an SSO sign-in request carries. */
public interface ISsoRemoteParam {
    String getTtid();

    String getDeviceId();

    String getAppKey();

    String getAtlas();

    String getUmidToken();

    String getApdid();
}
