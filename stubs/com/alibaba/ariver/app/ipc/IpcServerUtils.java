// Stand-in for the mini-app container (Ariver engine): messages to a mini-app's client process (none
// runs here, nothing is sent).
package com.alibaba.ariver.app.ipc;

import android.os.Bundle;

public final class IpcServerUtils {
    private IpcServerUtils() {
    }

    public static void sendMsgToClient(String appId, long startToken, int what, Bundle data) {
    }
}
