package com.alibaba.pictures.accs;

import android.content.Context;

import java.util.HashMap;

/** What the app tells the push channel: keys, hosts, environment, services and icons. */
public interface IACCSConfigProvider {
    /** Service id to the class name of the service that handles it. */
    HashMap<String, String> getAccsServiceMap();

    Context getContext();

    String getAppKey();

    String getTTid();

    boolean isDebuggable();

    ACCSEnvMode getEnvMode();

    String getInAppHost();

    String getChannelHost();

    String getAgooMsgReceiveServiceName();

    String getUserId();

    Integer getAppIconRes();

    Integer getAppTinyIconRes();
}
