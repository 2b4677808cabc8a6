// Stand-in for the mini-app container (Ariver engine): messages to an app's client (no client runs
// here; nothing is started or pre-created).
package com.alibaba.ariver.app.ipc;

import android.os.Bundle;

public final class ClientMsgReceiver {
    private static final ClientMsgReceiver INSTANCE = new ClientMsgReceiver();

    private ClientMsgReceiver() {
    }

    public static ClientMsgReceiver getInstance() {
        return INSTANCE;
    }

    public void manualStartApp(long startToken, String appId, Bundle startParams, Bundle sceneParams) {
    }

    public void manualPreCreateApp(long startToken, String appId, Bundle startParams, Bundle sceneParams) {
    }
}
