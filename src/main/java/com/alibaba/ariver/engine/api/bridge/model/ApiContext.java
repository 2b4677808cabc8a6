package com.alibaba.ariver.engine.api.bridge.model;

import android.app.Activity;
import android.content.Context;

/**
 * Where a jsapi call runs: the app and plugin that made it and the host activity.
 */
public interface ApiContext {

    String getAppId();

    String getPluginId();

    Activity getActivity();

    Context getAppContext();
}
