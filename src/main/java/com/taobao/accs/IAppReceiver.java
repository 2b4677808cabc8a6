package com.taobao.accs;

import java.util.Map;

/** The app's side of the push channel: binding results, data, and the services it serves. */
public interface IAppReceiver {
    void onData(String userId, String dataId, byte[] data);

    void onBindApp(int errorCode);

    void onUnbindApp(int errorCode);

    void onBindUser(String userId, int errorCode);

    void onUnbindUser(int errorCode);

    void onSendData(String dataId, int errorCode);

    /** Class name of the service that handles the given service id. */
    String getService(String serviceId);

    Map<String, String> getAllServices();
}
