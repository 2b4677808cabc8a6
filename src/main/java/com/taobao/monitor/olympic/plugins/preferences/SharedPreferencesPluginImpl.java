package com.taobao.monitor.olympic.plugins.preferences;

import android.app.Application;
import android.content.Context;

import com.taobao.monitor.olympic.common.MonitorContext;
import com.taobao.monitor.olympic.plugins.BasePlugin;
import com.taobao.monitor.olympic.utils.ObjectInvoker;

/**
 * Puts a ContextWrapperProxy under the application, so the preferences the application hands out
 * are SharedPreferencesWrappers.
 */
public class SharedPreferencesPluginImpl extends BasePlugin {

    @Override
    protected void onExecute() {
        Context context = MonitorContext.getInstance().getContext();
        if (!(context instanceof Application)) {
            return;
        }
        Application application = (Application) context;
        Context base = application.getBaseContext();
        if (base instanceof ContextWrapperProxy) {
            return;
        }
        ObjectInvoker.wrap(application).setField("mBase", new ContextWrapperProxy(base, application));
    }
}
