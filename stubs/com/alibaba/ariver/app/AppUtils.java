// Stand-in for the mini-app container (Ariver engine): sends an event to an app's pages (no app
// runs here, nothing is sent).
package com.alibaba.ariver.app;

import com.alibaba.ariver.app.api.App;
import com.alibaba.fastjson.JSONObject;

public final class AppUtils {
    private AppUtils() {
    }

    public static void sendToApp(App app, String event, JSONObject data, Object callback) {
    }
}
