/*
 * Passes an app-supplied switch handler to the network service across a process boundary. The
 * first call that has a context creates the shared static binder and starts an asynchronous bind;
 * the handler from that call is delivered once binding completes. Later calls send their handler
 * straight away and ignore the context. The synchronized registration guards creation of the
 * binder.
 */
package anetwork.channel.config;

import android.content.Context;
import android.os.RemoteException;

import anetwork.channel.ISwitchHandler;
import anetwork.channel.aidl.ISwitchHandlerSetter;
import anetwork.channel.aidl.NetworkService;
import anetwork.channel.aidl.ParcelableSwitchHandler;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import mtopsdk.common.util.AsyncServiceBinder;
import mtopsdk.common.util.TBSdkLog;

public class SwitchConfig {
    private static final String TAG = "ANet.SwitchConfig";

    private static AsyncServiceBinder<ISwitchHandlerSetter> asyncServiceBinder = null;

    /**
     * register switch handler
     */
    public static synchronized void registerSwitchHandler(Context context, final ISwitchHandler handler) {
        if (context == null) {
            TBSdkLog.e(TAG, "registerSwitchHandler error, context is null");
            return;
        }
        if (asyncServiceBinder == null) {
            // The anonymous binder captures this first call's handler and sends it from
            // afterAsyncBind, so delivery waits until the service is available.
            asyncServiceBinder = new AsyncServiceBinder<ISwitchHandlerSetter>(
                    ISwitchHandlerSetter.class, NetworkService.class) {

                @Override
                protected void afterAsyncBind() {
                    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                    setSwitchHandler(handler);
                }
            };
            asyncServiceBinder.asyncBind(context);
        } else {
            setSwitchHandler(handler);
        }
    }

    static void setSwitchHandler(final ISwitchHandler handler) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        if (handler == null) {
            TBSdkLog.w(TAG, "Switch handler is null.");
            return;
        }
        try {

            // If the service is not bound yet, nothing is sent and no error is logged.
            if (asyncServiceBinder == null || asyncServiceBinder.getService() == null) {
                return;
            }
            // The handler is wrapped in a binder stub so the service can call it remotely; each
            // getSwitch from the service runs the app's handler in this process.
            asyncServiceBinder.getService().setSwitchHandler(new ParcelableSwitchHandler.Stub() {

                @Override
                public String getSwitch(String module, String switchKey, String defaultValue) throws RemoteException {
                    H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                    return handler.getSwitch(module, switchKey, defaultValue);
                }
            });
        } catch (RemoteException e) {
            TBSdkLog.w(TAG, "set switch handler failed.", e);
        }
    }
}
